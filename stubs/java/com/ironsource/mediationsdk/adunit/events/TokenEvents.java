/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.adunit.events;

public class TokenEvents extends reporting.BaseEvents {
    public TokenEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }
}
