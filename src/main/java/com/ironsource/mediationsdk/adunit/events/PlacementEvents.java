/*
 * Builds the data for placement and show-flow events, usually a single placement entry, and sends
 * each through the inherited report method. Several of these events have an id in only one of
 * AdUnitEvents' tables. So SHOW_AD_SUCCESS is published only for interstitials, and AD_STARTED,
 * AD_ENDED, AD_VISIBLE and SHOW_AD_CHANCE only for rewarded video.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import reporting.BaseEvents;
import util.Maps;

import java.util.HashMap;
import java.util.Map;

public final class PlacementEvents extends BaseEvents {
    public PlacementEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }

    /**
     * The flag is sent as the string "true" or "false", not as a JSON boolean.
     */
    public final void reportShowAdChance(boolean isShowing) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("status", isShowing ? "true" : "false");
        report(AdEvent.SHOW_AD_CHANCE, data);
    }

    public final void reportShowAdSuccess(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.SHOW_AD_SUCCESS, data);
    }

    public final void reportAdOpened(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.AD_OPENED, data);
    }

    public final void reportAdClicked(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.AD_CLICKED, data);
    }

    public final void reportAdStarted(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.AD_STARTED, data);
    }

    public final void reportAdEnded(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.AD_ENDED, data);
    }

    public final void reportAdVisible(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.AD_VISIBLE, data);
    }

    public final void reportSessionCapped() {
        report(AdEvent.SESSION_CAPPED, null);
    }

    public final void reportPlacementCapped(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.PLACEMENT_CAPPED, data);
    }

    public final void reportShowAd(String placement) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        report(AdEvent.SHOW_AD, data);
    }

    /**
     * The map from Maps.singleEntry is written to below, so it has to be modifiable. errorCode and
     * reason are always put, even a null reason, while ext1 carries the demand source only when it
     * is non-empty.
     */
    public final void reportShowAdFailed(String placement, int errorCode, String errorReason, String dynamicDemandSource) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        data.put("errorCode", errorCode);
        data.put("reason", errorReason);
        if (!TextUtils.isEmpty(dynamicDemandSource)) {
            data.put("ext1", dynamicDemandSource);
        }
        report(AdEvent.SHOW_AD_FAILED, data);
    }

    public final void reportAdClosed(String placement, String dynamicDemandSource) {
        HashMap<String, Object> data = Maps.singleEntry("placement", placement);
        if (!TextUtils.isEmpty(dynamicDemandSource)) {
            data.put("ext1", dynamicDemandSource);
        }
        report(AdEvent.AD_CLOSED, data);
    }

    /**
     * Collects the reward details into one map. Unlike the other methods, it calls reportEvent on
     * the owning AdUnitEvents directly, so the caller's timeStamp is the one recorded.
     */
    public final void reportAdRewarded(String placement, String rewardName, int rewardAmount, long timeStamp, String transactionId, long duration, Map<String, Object> extraData, String dynamicUserId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("placement", placement);
        data.put("rewardName", rewardName);
        data.put("rewardAmount", rewardAmount);
        data.put("transId", transactionId);
        // A zero duration is treated as absent, and the key is left out.
        if (duration != 0) {
            data.put("duration", duration);
        }

        // extraData must be non-null, since HashMap.putAll throws on null. Its entries are merged
        // after the fixed keys, so a matching key in it replaces the placement, reward or transId
        // value.
        data.putAll(extraData);
        // dynamicUserId is added last and only when non-empty, overriding any same-named key that
        // came from extraData.
        if (!TextUtils.isEmpty(dynamicUserId)) {
            data.put("dynamicUserId", dynamicUserId);
        }

        adUnitEvents.reportEvent(AdEvent.AD_REWARDED, data, timeStamp);
    }
}
