package com.ironsource.mediationsdk.adunit.events;

import com.applovin.exoplayer2.e0_2;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds an event-id table for each ad unit, keyed by AdEvent, with one id per Source. It publishes
 * an event under the id that matches this instance's ad unit and source. An event with no matching
 * id is silently dropped.
 */
public final class AdUnitEvents {

    public AdUnitEvents(IronSource.AD_UNIT adUnit, Source source, ExtraDataProvider optionalExtraDataProvider) {
        this.adUnit = adUnit;
        this.source = source;
        this.extraData = optionalExtraDataProvider;
        // Rewarded video and offerwall share the rewarded publisher, and every other ad unit logs
        // through the interstitial one. reportEvent looks up ids only for INTERSTITIAL and
        // REWARDED_VIDEO, so an instance for any other unit never publishes.
        this.eventPublisher = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL) ? RewardedVideoEventsManager.getInstance() : InterstitialEventsManager.getInstance();

        interstitialCaps = new HashMap<>();

        e0_2.e(this, 82312, -1, interstitialCaps, AdEvent.INIT_STARTED);
        e0_2.e(this, 82313, -1, interstitialCaps, AdEvent.INIT_ENDED);
        e0_2.e(this, -1, 2401, interstitialCaps, AdEvent.SESSION_CAPPED);
        e0_2.e(this, 2400, -1, interstitialCaps, AdEvent.PLACEMENT_CAPPED);
        e0_2.e(this, 2000, -1, interstitialCaps, AdEvent.AUCTION_REQUEST);
        e0_2.e(this, 2301, -1, interstitialCaps, AdEvent.AUCTION_SUCCESS);
        e0_2.e(this, 2300, -1, interstitialCaps, AdEvent.AUCTION_FAILED);
        e0_2.e(this, 2310, -1, interstitialCaps, AdEvent.AUCTION_REQUEST_WATERFALL);
        e0_2.e(this, 2311, -1, interstitialCaps, AdEvent.AUCTION_RESULT_WATERFALL);
        e0_2.e(this, -1, -1, interstitialCaps, AdEvent.INIT_SUCCESS);
        e0_2.e(this, -1, -1, interstitialCaps, AdEvent.INIT_FAILED);
        e0_2.e(this, -1, 2202, interstitialCaps, AdEvent.SHOW_AD_SUCCESS);
        e0_2.e(this, -1, 2005, interstitialCaps, AdEvent.AD_OPENED);
        e0_2.e(this, -1, 2204, interstitialCaps, AdEvent.AD_CLOSED);
        e0_2.e(this, -1, 2006, interstitialCaps, AdEvent.AD_CLICKED);
        e0_2.e(this, 2001, 2002, interstitialCaps, AdEvent.LOAD_AD);
        e0_2.e(this, 2004, 2003, interstitialCaps, AdEvent.LOAD_AD_SUCCESS);
        e0_2.e(this, 2110, 2200, interstitialCaps, AdEvent.LOAD_AD_FAILED_WITH_REASON);
        e0_2.e(this, -1, 2213, interstitialCaps, AdEvent.LOAD_AD_NO_FILL);
        e0_2.e(this, 2100, 2201, interstitialCaps, AdEvent.SHOW_AD);
        e0_2.e(this, 2111, 2203, interstitialCaps, AdEvent.SHOW_AD_FAILED);
        e0_2.e(this, 2303, -1, interstitialCaps, AdEvent.AD_UNIT_CAPPED);
        e0_2.e(this, 2320, 2020, interstitialCaps, AdEvent.COLLECT_TOKEN);
        e0_2.e(this, 2321, -1, interstitialCaps, AdEvent.COLLECT_TOKENS_COMPLETED);
        e0_2.e(this, 2322, -1, interstitialCaps, AdEvent.COLLECT_TOKENS_FAILED);
        e0_2.e(this, 2021, 2021, interstitialCaps, AdEvent.INSTANCE_COLLECT_TOKEN_SUCCESS);
        e0_2.e(this, 2022, 2022, interstitialCaps, AdEvent.INSTANCE_COLLECT_TOKEN_FAILED);
        e0_2.e(this, 2023, 2023, interstitialCaps, AdEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT);

        // troubleshoot events:
        e0_2.e(this, 82010, 82010, interstitialCaps, AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        e0_2.e(this, 82011, 82011, interstitialCaps, AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        e0_2.e(this, 82040, 82040, interstitialCaps, AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        e0_2.e(this, 82041, 82041, interstitialCaps, AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING);
        e0_2.e(this, 82050, 82050, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        e0_2.e(this, 82051, 82051, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        e0_2.e(this, 82060, 82060, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        e0_2.e(this, 82061, 82061, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        e0_2.e(this, 82070, 82070, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        e0_2.e(this, 82071, 82071, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        e0_2.e(this, 82074, 82074, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        e0_2.e(this, 82075, 82075, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED);
        e0_2.e(this, 82073, 82073, interstitialCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        e0_2.e(this, 82072, 82072, interstitialCaps, AdEvent.TROUBLESHOOT_INTERNAL_ERROR);
        e0_2.e(this, 88000, 88000, interstitialCaps, AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        e0_2.e(this, 88001, 88001, interstitialCaps, AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        e0_2.e(this, 88002, 88002, interstitialCaps, AdEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        // The mediation id is set and the provider id is -1, so this event is published only when
        // source is MEDIATION.
        interstitialCaps.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, this.new CapLimits(82317, -1));

        // caps for rewarded video, kept in a separate map
        rewardedCaps = new HashMap<>();

        e0_2.e(this, 81312, -1, rewardedCaps, AdEvent.INIT_STARTED);
        e0_2.e(this, 81313, -1, rewardedCaps, AdEvent.INIT_ENDED);
    
        e0_2.e(this, -1, 1401, rewardedCaps, AdEvent.SESSION_CAPPED);
        e0_2.e(this, 1400, -1, rewardedCaps, AdEvent.PLACEMENT_CAPPED);

        e0_2.e(this, 1300, -1, rewardedCaps, AdEvent.AUCTION_REQUEST);
        e0_2.e(this, 1302, -1, rewardedCaps, AdEvent.AUCTION_SUCCESS);
        e0_2.e(this, 1301, -1, rewardedCaps, AdEvent.AUCTION_FAILED);
        e0_2.e(this, 1310, -1, rewardedCaps, AdEvent.AUCTION_REQUEST_WATERFALL);
        e0_2.e(this, 1311, -1, rewardedCaps, AdEvent.AUCTION_RESULT_WATERFALL);

        e0_2.e(this, -1, -1, rewardedCaps, AdEvent.INIT_SUCCESS);
        e0_2.e(this, -1, -1, rewardedCaps, AdEvent.INIT_FAILED);

        e0_2.e(this, -1, 1206, rewardedCaps, AdEvent.AD_VISIBLE);
        e0_2.e(this, -1, 1005, rewardedCaps, AdEvent.AD_OPENED);
        e0_2.e(this, -1, 1203, rewardedCaps, AdEvent.AD_CLOSED);
        e0_2.e(this, -1, 1204, rewardedCaps, AdEvent.AD_STARTED);
        e0_2.e(this, -1, 1205, rewardedCaps, AdEvent.AD_ENDED);
        e0_2.e(this, -1, 1006, rewardedCaps, AdEvent.AD_CLICKED);
        e0_2.e(this, -1, 1010, rewardedCaps, AdEvent.AD_REWARDED);
        e0_2.e(this, 1111, 1207, rewardedCaps, AdEvent.AD_AVAILABILITY_CHANGED_TRUE);
        e0_2.e(this, 1112, 1208, rewardedCaps, AdEvent.AD_AVAILABILITY_CHANGED_FALSE);

        e0_2.e(this, 1000, 1001, rewardedCaps, AdEvent.LOAD_AD);
        e0_2.e(this, 1003, 1002, rewardedCaps, AdEvent.LOAD_AD_SUCCESS);
        e0_2.e(this, -1, 1200, rewardedCaps, AdEvent.LOAD_AD_FAILED);
        e0_2.e(this, 1220, 1212, rewardedCaps, AdEvent.LOAD_AD_FAILED_WITH_REASON);
        e0_2.e(this, -1, 1213, rewardedCaps, AdEvent.LOAD_AD_NO_FILL);
        e0_2.e(this, 1100, 1201, rewardedCaps, AdEvent.SHOW_AD);
        e0_2.e(this, -1, 1209, rewardedCaps, AdEvent.SHOW_AD_CHANCE);
        e0_2.e(this, 1113, 1202, rewardedCaps, AdEvent.SHOW_AD_FAILED);
        e0_2.e(this, 1303, -1, rewardedCaps, AdEvent.AD_UNIT_CAPPED);

        e0_2.e(this, 1320, 1020, rewardedCaps, AdEvent.COLLECT_TOKEN);
        e0_2.e(this, 1321, -1, rewardedCaps, AdEvent.COLLECT_TOKENS_COMPLETED);
        e0_2.e(this, 1322, -1, rewardedCaps, AdEvent.COLLECT_TOKENS_FAILED);
        e0_2.e(this, 1021, 1021, rewardedCaps, AdEvent.INSTANCE_COLLECT_TOKEN_SUCCESS);
        e0_2.e(this, 1022, 1022, rewardedCaps, AdEvent.INSTANCE_COLLECT_TOKEN_FAILED);
        e0_2.e(this, 1023, 1023, rewardedCaps, AdEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT);

        // troubleshoot events:
        e0_2.e(this, 81010, 81010, rewardedCaps, AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        e0_2.e(this, 81011, 81011, rewardedCaps, AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        e0_2.e(this, 81040, 81040, rewardedCaps, AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        e0_2.e(this, 81041, 81041, rewardedCaps, AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING);
        e0_2.e(this, 81050, 81050, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        e0_2.e(this, 81051, 81051, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        e0_2.e(this, 81060, 81060, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        e0_2.e(this, 81061, 81061, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        e0_2.e(this, 81070, 81070, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        e0_2.e(this, 81071, 81071, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        e0_2.e(this, 81074, 81074, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        e0_2.e(this, 81073, 81073, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        e0_2.e(this, 81075, 81075, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED);
        e0_2.e(this, 81073, 81073, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        e0_2.e(this, 81073, 81073, rewardedCaps, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        e0_2.e(this, 81001, 81001, rewardedCaps, AdEvent.TROUBLESHOOT_LOAD_FAILED);
        e0_2.e(this, 81072, 81072, rewardedCaps, AdEvent.TROUBLESHOOT_INTERNAL_ERROR);
        e0_2.e(this, 88000, 88000, rewardedCaps, AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        e0_2.e(this, 88001, 88001, rewardedCaps, AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        e0_2.e(this, 81318, 81318, rewardedCaps, AdEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD);
        // As with interstitial, this event is published only for the MEDIATION source.
        rewardedCaps.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, this.new CapLimits(81317, -1));


        // Encapsulate events by modules
        this.loadEvents = new LoadEvents(this);
        this.showEvents = new ShowEvents(this);
        this.tokenEvents = new TokenEvents(this);
        this.auctionEvents = new AuctionEvents(this);
        this.placementEvents = new PlacementEvents(this);
        this.troubleshootEvents = new TroubleshootEvents(this);
    }

    /**
     * Resolves eventName to an id for the current ad unit and source, then logs the merged payload
     * at timeStamp. eventId stays -1 in three cases: the ad unit is not INTERSTITIAL or
     * REWARDED_VIDEO, the event is absent from that unit's map, or the chosen limit is -1.
     */
    public final void reportEvent(AdEvent eventName, HashMap additionalData, long timeStamp) {
        int eventId = -1;

        // A lookup error is printed and handled like a missing id. The event is dropped and the
        // exception does not propagate.
        try {
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialCaps.containsKey(eventName)) {
                eventId = interstitialCaps.get(eventName).limitFor(source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedCaps.containsKey(eventName)) {
                eventId = rewardedCaps.get(eventName).limitFor(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // -1 means there is no id for this unit and source, so nothing is published.
        if (-1 == eventId) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();

        // Extra data goes in first, so on a key collision additionalData wins. After clear() this
        // step is skipped.
        if(extraData != null) {
            data.putAll(extraData.getExtraData(eventName));
        }

        if (additionalData != null && !additionalData.isEmpty()) {
            data.putAll(additionalData);
        }

        EventData eventToPublish = new EventData(eventId, timeStamp, new JSONObject(data));
        eventPublisher.log(eventToPublish);
    }

    /**
     * Drops the extra-data provider and the helper objects. The id maps, publisher, ad unit and
     * source stay, so reportEvent still publishes, just without extra data. The helper fields read
     * null afterwards.
     */
    public final void clear() {
        extraData = null;
        tokenEvents = null;
        showEvents = null;
        loadEvents = null;
        auctionEvents = null;
        placementEvents = null;
        troubleshootEvents = null;
    }


    public HashMap<AdEvent, CapLimits> interstitialCaps;
    public HashMap<AdEvent, CapLimits> rewardedCaps;
    public BaseEventsManager eventPublisher;
    public IronSource.AD_UNIT adUnit;
    public Source source;
    public ExtraDataProvider extraData;

    public LoadEvents loadEvents;
    public ShowEvents showEvents;
    public TokenEvents tokenEvents;
    public AuctionEvents auctionEvents;
    public PlacementEvents placementEvents;
    public TroubleshootEvents troubleshootEvents;


    public enum Source {
        MEDIATION, PROVIDER
    }

    /**
     * Pair of event ids for one AdEvent, one for each Source. A value of -1 for a source means the
     * event is not published from that source. This is an inner class, so instances are created
     * with this.new.
     */
    public final class CapLimits {
        public int mediationLimit;
        public int providerLimit;

        public CapLimits(int mediationLimit, int providerLimit) {
            this.mediationLimit = mediationLimit;
            this.providerLimit = providerLimit;
        }

        /**
         * Any source other than MEDIATION, including null, yields providerLimit. For example,
         * CapLimits(82317, -1) gives 82317 for MEDIATION and -1 for PROVIDER.
         */
        public final int limitFor(Source source) {
            return Source.MEDIATION.equals(source) ? mediationLimit : providerLimit;
        }
    }
}
