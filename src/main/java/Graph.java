import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Graph - a weighted directed graph read from a file, one edge a line: from to weight.</p>
 */
public class Graph {

	// For each node, the nodes it has an edge to and the weight of that edge.
	Map<String, Map<String, Double>> edges = new HashMap<String, Map<String, Double>>();

	/**
	 * Graph - reads the graph from the file, or ends the program if the file can't be read.
	 *
	 * @param inputfile 	Name of Input File
	 */
	public Graph(String inputfile) {
		try {
			for (String line : Files.readAllLines(Paths.get(inputfile))) {
				String[] f = line.trim().split("\\s+");
				if (f.length < 3) continue;
				edges.computeIfAbsent(f[1], v -> new HashMap<String, Double>());
				edges.computeIfAbsent(f[0], v -> new HashMap<String, Double>()).put(f[1], Double.parseDouble(f[2]));
			}
		} catch (IOException e) {
			System.out.println("Error: Could not read input file <"+inputfile+">. Ending...");
			System.exit(0);
		}
	}

	/**
	 * numNodes - the number of nodes in the graph.
	 */
	public int numNodes() {
		return edges.size();
	}
}
