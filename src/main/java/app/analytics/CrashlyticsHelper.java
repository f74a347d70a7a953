/*
 * Logging and scoring callbacks shared through static instances. They check whether the caller is
 * on the main looper, skip Crashlytics analytics events, and score codecs by name. They also
 * supply a flag value and log ad request signal JSON.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zze;

import flags.FlagSource;
import flags.FlagValues;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import ads.CodecFilter;
import ads.CodecInfo;
import ads.CodecScorer;
import ads.CodecUtils;
import ads.DeviceInfo;
import ads.JsonTransform;
import core.FlagDefaults;
import core.ValueSupplier;
import logging.EventLogger;

public final class CrashlyticsHelper implements EventLogger, ValueSupplier, JsonTransform, CodecScorer {
   public static CrashlyticsHelper instance;
   public static final CrashlyticsHelper analyticsLogger = new CrashlyticsHelper();
   public static final CodecFilter codecFilter = new CodecFilter(1);
   public static final CrashlyticsHelper fileLogger = new CrashlyticsHelper();
   public static final CrashlyticsHelper eventLogger = new CrashlyticsHelper();

   public CrashlyticsHelper() {
   }

   public CrashlyticsHelper(int i) {
   }

   /**
    * Compares this thread's Looper with the main Looper; a thread with no Looper gets null and so
    * returns false.
    */
   public static final boolean isMainThread() {
      boolean onMainThread;
      if (Looper.myLooper() == Looper.getMainLooper()) {
         onMainThread = true;
      } else {
         onMainThread = false;
      }

      return onMainThread;
   }

   @Override
   public void logEvent(Bundle bundle) {
      // Only emits the debug message when the tag is loggable at level 3 (DEBUG); the bundle
      // itself is ignored.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
      }
   }

   @Override
   public int score(Object value) {
      CodecInfo codecInfo = (CodecInfo)value;
      Pattern pattern = CodecUtils.pattern;
      boolean isGoogleCodec = codecInfo.name.startsWith("OMX.google");
      byte defaultScore = 0;
      // Names starting "OMX.google" or "c2.android" score 1. Otherwise, when DeviceInfo.sdkInt is
      // below 26, "OMX.MTK.AUDIO.DECODER.RAW" scores -1 and every other name scores 0. At 26 or
      // above, all other names score 0.
      if (!isGoogleCodec && !codecInfo.name.startsWith("c2.android")) {
         return DeviceInfo.sdkInt >= 26 ? defaultScore : (codecInfo.name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0);
      } else {
         return 1;
      }
   }

   @Override
   public Object supply() {
      List defaults = FlagDefaults.values;
      // Reads the current flag values from the FlagSource supplier; the cast fails if it yields
      // anything other than FlagValues.
      return ((FlagValues)FlagSource.INSTANCE.supplier.get()).value();
   }

   @Override
   public Object apply(Object value) throws JSONException {
      JSONObject signals = (JSONObject)value;
      zze.zza("Ad request signals:");
      // Logs the signals indented by two spaces, then returns the same object unchanged so it can
      // sit inside a transform chain.
      zze.zza(signals.toString(2));
      return signals;
   }
}
