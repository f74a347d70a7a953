/*
 * Runnable that defers one of three callbacks, chosen by kind, with first and second cast to the
 * types that case expects. Kind 0 dispatches a "pubVideoCmd" event with a map. Kind 1 reports a
 * load error to a failure listener. Any other kind sends an analytics event carrying an exception.
 */
package app.injection;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The constructor does not check that kind and objects match, so a mismatch surfaces as a
        // ClassCastException when run executes.
        switch (kind) {
            case 0:
                {
                    VideoCommandSource impl = (VideoCommandSource) first;
                    Map values = (Map) second;
                    impl.target.dispatchEvent("pubVideoCmd", values);
                    break;
                }
            case 1:
                {
                    LoadFailureSource impl = (LoadFailureSource) first;
                    zze error = (zze) second;
                    impl.loadState.failureListener.onAdFailedToLoad(error);
                    break;
                }
            default:
                {
                    AudioEventDispatcher impl = (AudioEventDispatcher) first;
                    Exception error = (Exception) second;
                    AudioEventListener adapter = impl.listener;
                    int status = PlatformInfo.sdkInt;
                    // The listener must be a PlayerComponentListener for this cast to succeed.
                    PlaybackAnalytics analytics = ((PlayerComponentListener) adapter).player.analytics;
                    PlaybackEventTime eventTime = analytics.readingPeriodEventTime();
                    analytics.sendEvent(eventTime, 1014, new ListenerEvent(3, eventTime, error));
                    break;
                }
        }
    }
}
