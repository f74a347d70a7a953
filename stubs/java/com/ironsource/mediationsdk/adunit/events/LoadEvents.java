/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.adunit.events;

public class LoadEvents extends reporting.BaseEvents {
    public LoadEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }
}
