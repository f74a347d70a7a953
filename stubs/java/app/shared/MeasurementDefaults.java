/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.shared;

public class MeasurementDefaults {
    public MeasurementDefaults(Object... a) { }
    public static Object INSTANCE;
}
