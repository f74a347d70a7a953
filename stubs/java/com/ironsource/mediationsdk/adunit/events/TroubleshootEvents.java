/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.adunit.events;

public class TroubleshootEvents extends reporting.BaseEvents {
    public TroubleshootEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }
}
