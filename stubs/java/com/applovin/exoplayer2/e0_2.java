/* Stand-in for an outlined helper of the ad SDKs (not served by any registry here) */
package com.applovin.exoplayer2;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitEvents;

import java.util.HashMap;

public final class e0_2 {
    public static void e(AdUnitEvents owner, int mediationLimit, int providerLimit, HashMap<AdEvent, AdUnitEvents.CapLimits> caps, AdEvent event) {
        caps.put(event, owner.new CapLimits(mediationLimit, providerLimit));
    }
}
