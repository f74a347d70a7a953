/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package androidx.navigation.fragment;

public class c_2 {
    public c_2(Object... a) { }
    public static app.injection.TaskScheduler f;
    public static Object h;
}
