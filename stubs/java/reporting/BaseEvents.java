/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package reporting;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitEvents;

import java.util.HashMap;

public abstract class BaseEvents {
    protected final AdUnitEvents adUnitEvents;

    protected BaseEvents(AdUnitEvents adUnitEvents) {
        this.adUnitEvents = adUnitEvents;
    }

    protected void report(AdEvent event, HashMap<String, Object> data) {
        adUnitEvents.reportEvent(event, data, System.currentTimeMillis());
    }
}
