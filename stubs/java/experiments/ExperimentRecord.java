/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package experiments;

public class ExperimentRecord {
}
