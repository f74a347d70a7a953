/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.events;

public class RewardedVideoEventsManager extends BaseEventsManager {
    private static final RewardedVideoEventsManager instance = new RewardedVideoEventsManager();

    public static RewardedVideoEventsManager getInstance() {
        return instance;
    }
}
