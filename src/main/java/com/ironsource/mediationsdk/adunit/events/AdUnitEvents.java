/*
 * Turns named ad lifecycle events into numeric event ids and publishes them, with attached data,
 * to an events manager. The constructor fills two lookup tables, one for interstitial and one for
 * rewarded video. Each table maps an AdEvent to a pair of ids: one used when the event comes from
 * mediation and one used when it comes from a provider. reportEvent picks the table by ad unit and
 * the id by source, merges the extra and caller data into a JSON object, and logs it. An id of -1
 * means the event is dropped. The constructor also creates six per-topic helpers, each holding a
 * reference back to this instance so it can report through it.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdUnitEvents {

    /**
     * adUnit must be non-null because equals is called on it. source fixes which half of every
     * CapLimits pair reportEvent uses for this instance's whole lifetime.
     * optionalExtraDataProvider may be null, in which case no extra data is merged.
     */
    public AdUnitEvents(IronSource.AD_UNIT adUnit, Source source, ExtraDataProvider optionalExtraDataProvider) {
        this.adUnit = adUnit;
        this.source = source;
        this.extraData = optionalExtraDataProvider;
        // Rewarded video and offerwall share the rewarded-video manager, and every other unit,
        // interstitial included, goes to the interstitial manager. This only picks the
        // destination; whether anything is logged still depends on reportEvent finding an id in a
        // table.
        this.eventPublisher = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL) ? RewardedVideoEventsManager.getInstance() : InterstitialEventsManager.getInstance();

        // Each entry is CapLimits(mediation id, provider id), and -1 on a side means that source
        // never publishes the event. So SESSION_CAPPED here is sent only from PROVIDER and
        // PLACEMENT_CAPPED only from MEDIATION.
        interstitialCaps = new HashMap<>();

        interstitialCaps.put(AdEvent.INIT_STARTED, new CapLimits(82312, -1));
        interstitialCaps.put(AdEvent.INIT_ENDED, new CapLimits(82313, -1));
        interstitialCaps.put(AdEvent.SESSION_CAPPED, new CapLimits(-1, 2401));
        interstitialCaps.put(AdEvent.PLACEMENT_CAPPED, new CapLimits(2400, -1));
        interstitialCaps.put(AdEvent.AUCTION_REQUEST, new CapLimits(2000, -1));
        interstitialCaps.put(AdEvent.AUCTION_SUCCESS, new CapLimits(2301, -1));
        interstitialCaps.put(AdEvent.AUCTION_FAILED, new CapLimits(2300, -1));
        interstitialCaps.put(AdEvent.AUCTION_REQUEST_WATERFALL, new CapLimits(2310, -1));
        interstitialCaps.put(AdEvent.AUCTION_RESULT_WATERFALL, new CapLimits(2311, -1));
        // Both sides are -1, so INIT_SUCCESS and INIT_FAILED are never published for interstitials
        // from either source: reportEvent finds the entry but returns early.
        interstitialCaps.put(AdEvent.INIT_SUCCESS, new CapLimits(-1, -1));
        interstitialCaps.put(AdEvent.INIT_FAILED, new CapLimits(-1, -1));
        interstitialCaps.put(AdEvent.SHOW_AD_SUCCESS, new CapLimits(-1, 2202));
        interstitialCaps.put(AdEvent.AD_OPENED, new CapLimits(-1, 2005));
        interstitialCaps.put(AdEvent.AD_CLOSED, new CapLimits(-1, 2204));
        interstitialCaps.put(AdEvent.AD_CLICKED, new CapLimits(-1, 2006));
        // Example: LOAD_AD resolves to 2001 when source is MEDIATION and to 2002 when it is
        // PROVIDER.
        interstitialCaps.put(AdEvent.LOAD_AD, new CapLimits(2001, 2002));
        interstitialCaps.put(AdEvent.LOAD_AD_SUCCESS, new CapLimits(2004, 2003));
        interstitialCaps.put(AdEvent.LOAD_AD_FAILED_WITH_REASON, new CapLimits(2110, 2200));
        interstitialCaps.put(AdEvent.LOAD_AD_NO_FILL, new CapLimits(-1, 2213));
        interstitialCaps.put(AdEvent.SHOW_AD, new CapLimits(2100, 2201));
        interstitialCaps.put(AdEvent.SHOW_AD_FAILED, new CapLimits(2111, 2203));
        interstitialCaps.put(AdEvent.AD_UNIT_CAPPED, new CapLimits(2303, -1));
        interstitialCaps.put(AdEvent.COLLECT_TOKEN, new CapLimits(2320, 2020));
        interstitialCaps.put(AdEvent.COLLECT_TOKENS_COMPLETED, new CapLimits(2321, -1));
        interstitialCaps.put(AdEvent.COLLECT_TOKENS_FAILED, new CapLimits(2322, -1));
        interstitialCaps.put(AdEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new CapLimits(2021, 2021));
        interstitialCaps.put(AdEvent.INSTANCE_COLLECT_TOKEN_FAILED, new CapLimits(2022, 2022));
        interstitialCaps.put(AdEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new CapLimits(2023, 2023));

        // troubleshoot events:
        interstitialCaps.put(AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new CapLimits(82010, 82010));
        // Troubleshoot entries use the same id for both sources. The exception is
        // NOTIFICATION_ERROR below, whose provider side is -1, so it is sent only from MEDIATION.
        interstitialCaps.put(AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new CapLimits(82011, 82011));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new CapLimits(82040, 82040));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new CapLimits(82041, 82041));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new CapLimits(82050, 82050));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new CapLimits(82051, 82051));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new CapLimits(82060, 82060));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new CapLimits(82061, 82061));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new CapLimits(82070, 82070));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new CapLimits(82071, 82071));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new CapLimits(82074, 82074));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new CapLimits(82075, 82075));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new CapLimits(82073, 82073));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_INTERNAL_ERROR, new CapLimits(82072, 82072));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new CapLimits(88000, 88000));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new CapLimits(88001, 88001));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new CapLimits(88002, 88002));
        interstitialCaps.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new CapLimits(82317, -1));

        // caps for rewarded video, kept in a separate map
        rewardedCaps = new HashMap<>();

        // The rewarded table uses its own ids and adds events absent from the interstitial one,
        // such as AD_STARTED, AD_ENDED, AD_REWARDED, AD_VISIBLE and SHOW_AD_CHANCE. It in turn
        // lacks SHOW_AD_SUCCESS, which is therefore never published for rewarded video.
        rewardedCaps.put(AdEvent.INIT_STARTED, new CapLimits(81312, -1));
        rewardedCaps.put(AdEvent.INIT_ENDED, new CapLimits(81313, -1));
    
        rewardedCaps.put(AdEvent.SESSION_CAPPED, new CapLimits(-1, 1401));
        rewardedCaps.put(AdEvent.PLACEMENT_CAPPED, new CapLimits(1400, -1));

        rewardedCaps.put(AdEvent.AUCTION_REQUEST, new CapLimits(1300, -1));
        rewardedCaps.put(AdEvent.AUCTION_SUCCESS, new CapLimits(1302, -1));
        rewardedCaps.put(AdEvent.AUCTION_FAILED, new CapLimits(1301, -1));
        rewardedCaps.put(AdEvent.AUCTION_REQUEST_WATERFALL, new CapLimits(1310, -1));
        rewardedCaps.put(AdEvent.AUCTION_RESULT_WATERFALL, new CapLimits(1311, -1));

        rewardedCaps.put(AdEvent.INIT_SUCCESS, new CapLimits(-1, -1));
        rewardedCaps.put(AdEvent.INIT_FAILED, new CapLimits(-1, -1));

        rewardedCaps.put(AdEvent.AD_VISIBLE, new CapLimits(-1, 1206));
        rewardedCaps.put(AdEvent.AD_OPENED, new CapLimits(-1, 1005));
        rewardedCaps.put(AdEvent.AD_CLOSED, new CapLimits(-1, 1203));
        rewardedCaps.put(AdEvent.AD_STARTED, new CapLimits(-1, 1204));
        rewardedCaps.put(AdEvent.AD_ENDED, new CapLimits(-1, 1205));
        rewardedCaps.put(AdEvent.AD_CLICKED, new CapLimits(-1, 1006));
        rewardedCaps.put(AdEvent.AD_REWARDED, new CapLimits(-1, 1010));
        rewardedCaps.put(AdEvent.AD_AVAILABILITY_CHANGED_TRUE, new CapLimits(1111, 1207));
        rewardedCaps.put(AdEvent.AD_AVAILABILITY_CHANGED_FALSE, new CapLimits(1112, 1208));

        rewardedCaps.put(AdEvent.LOAD_AD, new CapLimits(1000, 1001));
        rewardedCaps.put(AdEvent.LOAD_AD_SUCCESS, new CapLimits(1003, 1002));
        // LOAD_AD_FAILED has an entry only in this table and only on the provider side, so
        // interstitials and MEDIATION never publish it.
        rewardedCaps.put(AdEvent.LOAD_AD_FAILED, new CapLimits(-1, 1200));
        rewardedCaps.put(AdEvent.LOAD_AD_FAILED_WITH_REASON, new CapLimits(1220, 1212));
        rewardedCaps.put(AdEvent.LOAD_AD_NO_FILL, new CapLimits(-1, 1213));
        rewardedCaps.put(AdEvent.SHOW_AD, new CapLimits(1100, 1201));
        rewardedCaps.put(AdEvent.SHOW_AD_CHANCE, new CapLimits(-1, 1209));
        rewardedCaps.put(AdEvent.SHOW_AD_FAILED, new CapLimits(1113, 1202));
        rewardedCaps.put(AdEvent.AD_UNIT_CAPPED, new CapLimits(1303, -1));

        rewardedCaps.put(AdEvent.COLLECT_TOKEN, new CapLimits(1320, 1020));
        rewardedCaps.put(AdEvent.COLLECT_TOKENS_COMPLETED, new CapLimits(1321, -1));
        rewardedCaps.put(AdEvent.COLLECT_TOKENS_FAILED, new CapLimits(1322, -1));
        rewardedCaps.put(AdEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new CapLimits(1021, 1021));
        rewardedCaps.put(AdEvent.INSTANCE_COLLECT_TOKEN_FAILED, new CapLimits(1022, 1022));
        rewardedCaps.put(AdEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new CapLimits(1023, 1023));

        // troubleshoot events:
        rewardedCaps.put(AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new CapLimits(81010, 81010));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new CapLimits(81011, 81011));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new CapLimits(81040, 81040));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new CapLimits(81041, 81041));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new CapLimits(81050, 81050));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new CapLimits(81051, 81051));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new CapLimits(81060, 81060));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new CapLimits(81061, 81061));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new CapLimits(81070, 81070));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new CapLimits(81071, 81071));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new CapLimits(81074, 81074));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new CapLimits(81073, 81073));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new CapLimits(81075, 81075));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new CapLimits(81073, 81073));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new CapLimits(81073, 81073));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_LOAD_FAILED, new CapLimits(81001, 81001));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_INTERNAL_ERROR, new CapLimits(81072, 81072));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new CapLimits(88000, 88000));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new CapLimits(88001, 88001));
        rewardedCaps.put(AdEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new CapLimits(81318, 81318));
        rewardedCaps.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new CapLimits(81317, -1));


        // Encapsulate events by modules
        this.loadEvents = new LoadEvents(this);
        // Each helper receives this instance as a back-reference; AuctionEvents and
        // PlacementEvents, for example, send their events through it.
        this.showEvents = new ShowEvents(this);
        this.tokenEvents = new TokenEvents(this);
        this.auctionEvents = new AuctionEvents(this);
        this.placementEvents = new PlacementEvents(this);
        this.troubleshootEvents = new TroubleshootEvents(this);
    }

    /**
     * Resolves eventName to an id for the current ad unit and source, then publishes it with the
     * merged data and the given timeStamp. eventId stays -1 and nothing is logged in three cases:
     * a unit other than interstitial or rewarded video, an event missing from the relevant table,
     * or -1 on the chosen side.
     */
    public final void reportEvent(AdEvent eventName, HashMap additionalData, long timeStamp) {
        int eventId = -1;

        // A lookup failure is printed and swallowed, leaving eventId at -1, so the event is
        // dropped instead of throwing into the reporting caller.
        try {
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialCaps.containsKey(eventName)) {
                eventId = interstitialCaps.get(eventName).limitFor(source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedCaps.containsKey(eventName)) {
                // Example: rewarded LOAD_AD_SUCCESS yields 1003 from MEDIATION and 1002 from
                // PROVIDER.
                eventId = rewardedCaps.get(eventName).limitFor(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (-1 == eventId) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();

        // Provider data goes in first and caller data second, so on a shared key the
        // additionalData value wins.
        if(extraData != null) {
            data.putAll(extraData.getExtraData(eventName));
        }

        // Null or empty additionalData adds nothing. The parameter is a raw HashMap, so its key
        // and value types are not checked here.
        if (additionalData != null && !additionalData.isEmpty()) {
            data.putAll(additionalData);
        }

        // The merged map becomes the JSON payload; with no provider and no additional data it is
        // an empty object.
        EventData eventToPublish = new EventData(eventId, timeStamp, new JSONObject(data));
        eventPublisher.log(eventToPublish);
    }

    /**
     * Drops the extra-data provider and all six helpers but keeps the tables, publisher, ad unit
     * and source. reportEvent keeps working afterwards, only without provider data, while code
     * reading the helper fields will find null.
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


    /**
     * Filled once in the constructor; reportEvent reads interstitialCaps only for INTERSTITIAL and
     * rewardedCaps only for REWARDED_VIDEO.
     */
    public HashMap<AdEvent, CapLimits> interstitialCaps;
    public HashMap<AdEvent, CapLimits> rewardedCaps;
    /**
     * Destination for every published event, chosen once from adUnit in the constructor.
     */
    public BaseEventsManager eventPublisher;
    public IronSource.AD_UNIT adUnit;
    public Source source;
    /**
     * Null when none was given or after clear(); reportEvent checks for null before using it.
     */
    public ExtraDataProvider extraData;

    /**
     * Per-topic helpers sharing this instance; clear() sets all of them to null.
     */
    public LoadEvents loadEvents;
    public ShowEvents showEvents;
    public TokenEvents tokenEvents;
    public AuctionEvents auctionEvents;
    public PlacementEvents placementEvents;
    public TroubleshootEvents troubleshootEvents;


    /**
     * Selects which id of a CapLimits pair reportEvent uses.
     */
    public enum Source {
        MEDIATION, PROVIDER
    }

    /**
     * Pair of event ids for one AdEvent, one per Source, where -1 means the event is not published
     * for that source.
     */
    public final class CapLimits {
        public int mediationLimit;
        public int providerLimit;

        public CapLimits(int mediationLimit, int providerLimit) {
            this.mediationLimit = mediationLimit;
            this.providerLimit = providerLimit;
        }

        /**
         * Returns mediationLimit only for MEDIATION. PROVIDER gets providerLimit, and so does a
         * null source, because equals on null is false.
         */
        public final int limitFor(Source source) {
            return Source.MEDIATION.equals(source) ? mediationLimit : providerLimit;
        }
    }
}
