/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package analytics;

/** The measurement client: it runs the tasks it is handed. */
public class MeasurementClient {
    public void execute(Runnable task) {
        task.run();
    }
}
