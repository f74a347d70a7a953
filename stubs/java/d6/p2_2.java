/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package d6;

/** The measurement client: it runs the tasks it is handed. */
public class p2_2 {
    public void b(Runnable task) {
        task.run();
    }
}
