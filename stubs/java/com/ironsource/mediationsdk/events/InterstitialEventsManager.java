/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.events;

public class InterstitialEventsManager extends BaseEventsManager {
    private static final InterstitialEventsManager instance = new InterstitialEventsManager();

    public static InterstitialEventsManager getInstance() {
        return instance;
    }
}
