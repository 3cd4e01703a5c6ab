import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 *
 * <p>YenEppstein - Code to solve the Yen's/Eppstein Algorithm for k-shortest paths </p>
 *
 */
public class YenEppstein {


/**
 * USAGE - prints out the usage for the program. 
 * <p>
 * 
 */

	public static void usage(){
		System.out.println("Program for finding Paths/Trails of a certain length using Yen's and Eppstein's Algorithm");
		System.out.println("USAGE:");
		System.out.println("-------------");
		System.out.println("PARAMETERS:");
		System.out.println("     -i <string>            (input file. <required>)");
		System.out.println("     -s <int>               (source node (default = 1))");
		System.out.println("     -t <int>               (target node (default = 10))");
		System.out.println("     -o <string>            (output file (default = outx.txt))");
		System.out.println("     -v                     (verbose output to screen. Repeat for more output)");
		System.out.println("-------------");
		System.out.println("     -K <int>               (number of paths to produce (default = 10))");
		System.out.println("     -T <int>               (halt early if all remaining paths exceed this length (default = infinity))");
		System.out.println("     -TL <double>           (time limit in secs (default = infinity))");
		System.out.println("-------------");
		System.out.println("If infinity-values are required for -K, -T or -TL, use negative values");
		System.exit(0);
	
	}


    public static void main(String[] args) {

		// With no arguments, usage() prints help and exits.
		if (args.length <= 0) usage();
		
		String inputfile = "";
		String output = "outx.txt";
		String source = "1";
		String target = "10";
		int k = 10; //top k paths to result
		double T = Double.MAX_VALUE;                    //Set Numeric Max as default for this impossibly large number
		double timelimit = Double.MAX_VALUE;
		int verbosity = 0;

		// parse the parameters
		
		try {	
			// Each flag pre-increments i to take the next argument as its value, so a flag given
			// last indexes past the array and is caught below as invalid input.
			for(int i=0; i < args.length; ++i){
						if (args[i].equals("-i")) {
							++i;inputfile = args[i];
						} else if (args[i].equals("-o")) {
							++i;output = args[i];
						} else if (args[i].equals("-s")) {
							++i;source = args[i];						
						} else if (args[i].equals("-t")) {
							++i;target = args[i];
						} else if (args[i].equals("-K")){
						    ++i;k = Integer.parseInt(args[i]);
						    // A negative K means no limit on the number of paths.
						    if(k < 0){
        				        k = Integer.MAX_VALUE;
        				    }				    
						} else if (args[i].equals("-T")){
						    ++i;T = Double.parseDouble(args[i]);
						    // A negative T means no length cutoff, using the same large value as
						    // the default.
						    if(T < 0){
        				        T = Double.MAX_VALUE;
        				    }
						} else if (args[i].equals("-TL")){
							++i;timelimit = Double.parseDouble(args[i]);
							if(timelimit < 0){
    							timelimit = Double.MAX_VALUE;
    						}
    					} else if (args[i].equals("-v")){
    						++verbosity;
						} else{
							System.out.println("Error: Invalid input statement. Ending...");
							System.exit(0);
						}					
			}
		} catch (Exception e) {
			System.out.println("Error: Invalid input statement. Ending...");
			e.printStackTrace();
			System.exit(0);
		}
		
		runProgram(inputfile, source, target, k, T, verbosity, output, timelimit);

	}
	
	/** 
	 * runProgram -- runs the main program with the parameters specified in the command line.
	 * <p>
	 *
	 * @param inputfile 	Name of Input File
	 * @param source		Source Node #
	 * @param target		Target Node #
	 * @param k 			Max #paths
	 * @param T 			Path-length maximum
	 * @param verbosity		Verbosity of output
	 * @param output		Output File
	 * @param timelimit		Amount of time to run the algorithm (in seconds)
	 *
	 */	

	public static void runProgram(String inputfile, String source, String target, int k, double T, int verbosity, String output, double timelimit){
			
			if(verbosity >= 1) System.out.print("Reading data from file <"+inputfile+"> ... "); 
			
			Graph g = new Graph(inputfile);								//read data out of the file

			if(verbosity >= 1) System.out.println("complete.");	
			
			// Node ids stay strings for the algorithm but must parse as integers from 0 to
			// g.numNodes() inclusive.
			if (Integer.parseInt(source) < 0 || Integer.parseInt(source) > g.numNodes() ||
			   Integer.parseInt(target) < 0 || Integer.parseInt(target) > g.numNodes()){
				System.out.println("Invalid values for source/target. Exiting....");
				System.exit(0);
			}
			
			// Timing starts after the graph is read, so file loading is not counted in the
			// reported time.
			long startTime = System.currentTimeMillis();
			
			if(verbosity >= 1) System.out.print("Computing the "+ k +" shortest paths from "+ 
				"v-"+source+" to "+"v-"+target+" using Yen's Algorithm.\nAlgorithm will stop if the next path has value > "+T+" ... ");
				
			
			Yen algo = new Yen();										//create an object to ID the shortest path(s)
			List paths = algo.ksp(g, source, target, k, T, verbosity, timelimit);				//get a list of the k-shortest paths
			
			long endTime = System.currentTimeMillis();
			
			//print out the paths to the screen - basic results
			if(verbosity >= 1) {
				// The millisecond difference becomes seconds, e.g. 1500 ms prints as 1.5.
				System.out.println("complete.\nOperation took "+(endTime-startTime)/1000.0+" seconds.");
				
				//print paths and costs to the screen
				System.out.println("k\tCost\tPath");
				System.out.println("--\t----\t----");
				if(verbosity >= 2){					//verbose output							
					int idx = 1;
					for (Iterator i = paths.iterator(); i.hasNext(); ++idx) {
						Path p = (Path)i.next();
						System.out.println(idx+")\t"+p.toPrettyString());
					}
				} else if(!paths.isEmpty()) {		//small output, when a path was found						
						// Compact output shows only the first and last path found, with dots for
						// any in between.
						Path p = (Path)paths.get(0);
						System.out.println("1)\t"+p.toPrettyString());
						System.out.println(".\n.\n.");
						p = (Path)paths.get(paths.size()-1);
						System.out.println(paths.size()+")\t"+p.toPrettyString());
				
				}
			}
			
			//print out the paths to a file
			try (FileWriter writer = new FileWriter(output)) {							//create a writer to open the solution file for the graph; it is closed at the end
				// The file holds three parts in order: elapsed seconds, the number of paths, then
				// the last path found, if any.
				
				//print out the execution time
				writer.write((endTime-startTime)/1000.0 + "\n");
				
				//print out the number of paths found
				writer.write(paths.size() + "\n");
				
				//print out the last path found (the kth path, or some subset of k-paths), if any
				if(!paths.isEmpty()) {
					Path p = (Path)paths.get(paths.size()-1);
					writer.write(p.toSimpleString());
				}
			}
    		catch (IOException e) {
    			System.out.println("An error occurred in writing to the output file.");
    			e.printStackTrace();
    		}
	}
}
