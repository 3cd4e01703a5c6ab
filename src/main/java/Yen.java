import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Yen - Yen's Algorithm for the k shortest loopless paths between two nodes.</p>
 */
public class Yen {

	/**
	 * ksp - finds the k shortest loopless paths from source to target in non-decreasing cost order.
	 * <p>
	 * After the shortest path, a path is taken only while its cost is at most T and the time
	 * since the start is within timelimit; then the paths found so far are returned.
	 *
	 * @param g 			Graph to search
	 * @param source		Source Node #
	 * @param target		Target Node #
	 * @param k 			Max #paths
	 * @param T 			Path-length maximum
	 * @param verbosity		Verbosity of output (the caller prints it)
	 * @param timelimit		Amount of time to run the algorithm (in seconds)
	 * @return 			the list of Paths found
	 */
	public List<Path> ksp(Graph g, String source, String target, int k, double T, int verbosity, double timelimit) {
		long startTime = System.currentTimeMillis();
		List<Path> paths = new ArrayList<Path>();
		List<Path> candidates = new ArrayList<Path>();		//kept in cost order
		List<String> first = shortest(g, source, target, new HashSet<String>(), new HashSet<String>());
		if (first == null) return paths;
		paths.add(new Path(g, first));
		while (paths.size() < k) {
			List<String> last = paths.get(paths.size()-1).nodes;
			for (int i = 0; i+1 < last.size(); ++i) {
				// The root path runs from the source to the spur node at i; its other nodes, and
				// the next edges of earlier paths with the same root, are left out of the spur path.
				List<String> root = last.subList(0, i+1);
				Set<String> removedEdges = new HashSet<String>();
				for (Path p : paths) {
					if (p.nodes.size() > i+1 && p.nodes.subList(0, i+1).equals(root)) removedEdges.add(p.nodes.get(i)+" "+p.nodes.get(i+1));
				}
				List<String> spur = shortest(g, last.get(i), target, new HashSet<String>(root.subList(0, i)), removedEdges);
				if (spur == null) continue;
				List<String> nodes = new ArrayList<String>(root.subList(0, i));
				nodes.addAll(spur);
				Path c = new Path(g, nodes);
				int at = 0;
				boolean known = false;
				for (Path p : candidates) {
					if (p.nodes.equals(nodes)) known = true;
					if (p.cost <= c.cost) ++at;
				}
				if (!known) candidates.add(at, c);
			}
			if (candidates.isEmpty() || candidates.get(0).cost > T || (System.currentTimeMillis()-startTime)/1000.0 > timelimit) break;
			paths.add(candidates.remove(0));
		}
		return paths;
	}

	/**
	 * shortest - Dijkstra's shortest path from source to target, leaving out the removed nodes
	 * and the removed edges ("from to"); null if there is none.
	 */
	private List<String> shortest(Graph g, String source, String target, Set<String> removedNodes, Set<String> removedEdges) {
		Map<String, Double> dist = new HashMap<String, Double>();
		Map<String, String> prev = new HashMap<String, String>();
		Set<String> done = new HashSet<String>(removedNodes);
		dist.put(source, 0.0);
		String u = source;
		while (!u.equals(target)) {
			done.add(u);
			Map<String, Double> out = g.edges.getOrDefault(u, new HashMap<String, Double>());
			for (String v : out.keySet()) {
				double d = dist.get(u) + out.get(v);
				if (!done.contains(v) && !removedEdges.contains(u+" "+v) && (!dist.containsKey(v) || d < dist.get(v))) {
					dist.put(v, d);
					prev.put(v, u);
				}
			}
			u = null;
			for (String v : dist.keySet()) {
				if (!done.contains(v) && (u == null || dist.get(v) < dist.get(u))) u = v;
			}
			if (u == null) return null;
		}
		LinkedList<String> path = new LinkedList<String>();
		for (String v = target; v != null; v = prev.get(v)) path.addFirst(v);
		return path;
	}
}
