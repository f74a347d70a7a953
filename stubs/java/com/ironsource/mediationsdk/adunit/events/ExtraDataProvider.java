/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

public interface ExtraDataProvider {
    Map<String, Object> getExtraData(AdEvent event);
}
