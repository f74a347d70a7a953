package app.consent;

import android.util.Log;
import android.view.View;

import app.collect.k_2;
import app.collect.n1_2;
import app.collect.o0_2;
import app.collect.o1_2;
import app.collect.q_2;
import app.collect.s_2;
import app.collect.v1_2;
import app.collect.w1_2;
import app.collect.z_2;

import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity;

import app.injection.qd;
import app.injection.u10;
import app.injection.x10;

public final class ConsentRequestClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;

        // The manager is checked only so a null fails early. It is not used after this.
        if (splashActivity.googleMobileAdsConsentManager == null) {
            cb.g_2.j("googleMobileAdsConsentManager");
            throw null;
        }
        ConsentFormCallback callback = new ConsentFormCallback(splashActivity);
        s_2 consentHolder = z_2.a(splashActivity).c();
        o0_2.a();
        o1_2 consentInformation = z_2.a(splashActivity).b();
        // Without consent information, the callback is posted with 3 and nothing else runs.
        if (consentInformation == null) {
            o0_2.a.post(new u10(callback, 3));
        } else if (consentInformation.c.c.get() == null && consentInformation.a() != 2) {
            o0_2.a.post(new q_2(callback));
            boolean z;
            synchronized (consentInformation.d) {
                z = consentInformation.f;
            }
            if (z) {
                boolean inProgress;
                synchronized (consentInformation.e) {
                    inProgress = consentInformation.g;
                }
                // g is set before the request is queued. A second click while it runs falls
                // through to the warning below.
                if (!inProgress) {
                    synchronized (consentInformation.e) {
                        consentInformation.g = true;
                    }
                    w1_2 requester = consentInformation.b;
                    q7.e_2 requestParameters = consentInformation.h;
                    n1_2 successListener = new n1_2(consentInformation);
                    k_2 failureListener = new k_2(consentInformation);
                    // Returning here means the warning is logged only when no request was started.
                    requester.c.execute(new v1_2(requester, splashActivity, requestParameters, successListener, failureListener));
                    return;
                }
            }
            boolean z1;
            synchronized (consentInformation.d) {
                z1 = consentInformation.f;
            }
            boolean z2;
            synchronized (consentInformation.e) {
                z2 = consentInformation.g;
            }
            Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + z1 + ", retryRequestIsInProgress=" + z2);
        } else if (consentInformation.a() == 2) {
            o0_2.a.post(new qd(callback, 3));
        } else {
            // With no cached form the callback is posted. Otherwise the form is shown and
            // consentHolder.a() runs on executor b.
            q7.b_2 consentForm = (q7.b_2) consentHolder.d.get();
            if (consentForm == null) {
                o0_2.a.post(new x10(callback, 5));
            } else {
                consentForm.a(splashActivity, callback);
                consentHolder.b.execute(() -> consentHolder.a());
            }
        }
    }

    public ConsentRequestClickListener(SplashActivity activity) {
        this.activity = activity;
    }
}
