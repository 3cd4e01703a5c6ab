import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * <p>YenEppsteinTest - the program and Yen's Algorithm on a small graph with cycles and equal-cost paths.</p>
 */
public class YenEppsteinTest {

	// Loopless paths from 1 to 4: 1-2-4 and 1-3-4 (cost 2), 1-2-3-4 (3), 1-3-2-4 (4).
	static String graph() throws Exception {
		File f = File.createTempFile("graph", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), "1 2 1\n1 3 1\n2 4 1\n3 4 1\n2 3 1\n3 2 2\n4 1 1\n".getBytes());
		return f.getPath();
	}

	// The costs of the paths, in order; fails if a path is repeated.
	static String costs(List<Path> paths) {
		String s = "";
		Set<List<String>> seen = new HashSet<List<String>>();
		for (Path p : paths) {
			s += p.cost + " ";
			assertEquals(true, seen.add(p.nodes));
		}
		return s.trim();
	}

	@Test
	public void runProgramWritesTimeCountAndLastPath() throws Exception {
		File out = File.createTempFile("out", ".txt");
		out.deleteOnExit();
		YenEppstein.runProgram(graph(), "1", "4", 10, Double.MAX_VALUE, 0, out.getPath(), Double.MAX_VALUE);
		List<String> lines = Files.readAllLines(out.toPath());
		assertEquals(3, lines.size());
		assertEquals("4", lines.get(1));
		assertEquals("1 3 2 4", lines.get(2));
		// No node 0, so no path: the screen and the file show none, and the program goes on.
		YenEppstein.runProgram(graph(), "1", "0", 10, Double.MAX_VALUE, 1, out.getPath(), Double.MAX_VALUE);
		lines = Files.readAllLines(out.toPath());
		assertEquals(2, lines.size());
		assertEquals("0", lines.get(1));
	}

	@Test
	public void allLooplessPathsInCostOrder() throws Exception {
		assertEquals("2.0 2.0 3.0 4.0", costs(new Yen().ksp(new Graph(graph()), "1", "4", Integer.MAX_VALUE, Double.MAX_VALUE, 0, Double.MAX_VALUE)));
	}

	@Test
	public void kAndTStopEarly() throws Exception {
		Graph g = new Graph(graph());
		assertEquals("2.0 2.0 3.0", costs(new Yen().ksp(g, "1", "4", 3, Double.MAX_VALUE, 0, Double.MAX_VALUE)));
		assertEquals("2.0 2.0 3.0", costs(new Yen().ksp(g, "1", "4", 10, 3, 0, Double.MAX_VALUE)));
		assertEquals("2.0", costs(new Yen().ksp(g, "1", "4", 10, 1, 0, Double.MAX_VALUE)));
	}
}
