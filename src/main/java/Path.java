import java.util.List;

/**
 * <p>Path - the nodes of one path in order and its total cost.</p>
 */
public class Path {

	List<String> nodes;
	double cost;

	/**
	 * Path - the path through the given nodes of g, costed by the weights of its edges.
	 */
	Path(Graph g, List<String> nodes) {
		this.nodes = nodes;
		for (int i = 0; i+1 < nodes.size(); ++i) cost += g.edges.get(nodes.get(i)).get(nodes.get(i+1));
	}

	/**
	 * toPrettyString - the cost, a tab, then the nodes joined by '-'.
	 */
	public String toPrettyString() {
		return cost + "\t" + String.join("-", nodes);
	}

	/**
	 * toSimpleString - the nodes separated by spaces.
	 */
	public String toSimpleString() {
		return String.join(" ", nodes);
	}
}
