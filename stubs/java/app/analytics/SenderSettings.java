/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public class SenderSettings {
    public final State state = new State();

    public static class State {
        public FrameSender sender;
    }
}
