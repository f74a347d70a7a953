/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package d6;

import android.os.Bundle;

public class c2_2 implements Runnable {
    public final p2_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean realtime;

    public c2_2(p2_2 client, String origin, String name, Bundle params, boolean realtime) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.realtime = realtime;
    }

    @Override
    public void run() {
    }
}
