/*
 * Wraps auction reporting for one AdUnitEvents. Each method packs its arguments into a map under
 * fixed keys and hands it, with the matching AdEvent, to the inherited report method.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import reporting.BaseEvents;
import util.Maps;

import java.util.HashMap;

public final class AuctionEvents extends BaseEvents {

    public AuctionEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }

    public final void reportAuctionRequest() {
        report(AdEvent.AUCTION_REQUEST, null);
    }

    public final void reportAuctionSuccess(long duration){
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        report(AdEvent.AUCTION_SUCCESS, data);
    }

    /**
     * duration and errorCode are always sent; reason is added only when it is non-null and
     * non-empty.
     */
    public final void reportAuctionFailed(long duration, int errorCode, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        data.put("errorCode", errorCode);
        if (!TextUtils.isEmpty(reason)) {
            data.put("reason", reason);
        }
        report(AdEvent.AUCTION_FAILED, data);
    }

    /**
     * The waterfall string travels under the generic key ext1, the same key the result method
     * below uses.
     */
    public final void reportAuctionRequestWaterfall(String waterfallData) {
        HashMap<String, Object> data = Maps.singleEntry("ext1", waterfallData);
        report(AdEvent.AUCTION_REQUEST_WATERFALL, data);
    }

    public final void reportAuctionResultWaterfall(String waterfallData) {
        HashMap<String, Object> data = Maps.singleEntry("ext1", waterfallData);
        report(AdEvent.AUCTION_RESULT_WATERFALL, data);
    }

    public final void reportAdUnitCapped(String segmentId) {
        HashMap<String, Object> data = Maps.singleEntry("segmentId", segmentId);
        report(AdEvent.AD_UNIT_CAPPED, data);
    }
}
