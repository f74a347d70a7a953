/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.adunit.events;

public class ShowEvents extends reporting.BaseEvents {
    public ShowEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }
}
