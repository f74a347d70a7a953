/* Stand-in for Firebase Analytics (not served by any registry here): it records the events it is told. */
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    public static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final List<String> events = new ArrayList<>();

    public void logEvent(String name, Bundle params) {
        // Only records the name and params; nothing is sent.
        events.add(name + " " + params);
    }
}
