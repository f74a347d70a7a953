/*
 * A grab bag of small helpers used through its shared instances and static methods. The instances
 * act as callbacks for several interfaces: a codec scorer, flag suppliers and an ad-event listener
 * action. The static methods rethrow a Kotlin Result failure, find cursor columns, map KEM ids to
 * names, look up values in parallel arrays and read the Google app id string resource.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;

import flags.FlagGroup;

import java.util.List;
import java.util.regex.Pattern;

import ads.AdEventListener;
import ads.CodecInfo;
import ads.CodecScorer;
import ads.CodecUtils;
import ads.ListenerAction;
import ads.ValueProvider;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import core.ContextUtils;
import core.FlagDefaults;
import core.ValueSupplier;
import provider.ValueSource;
import java.util.Objects;

public final class AnalyticsHelper implements ValueSupplier, ValueSource, ListenerAction, CodecScorer {
   public static AnalyticsHelper instance;
   public static final AnalyticsHelper primaryInstance = new AnalyticsHelper();
   public static final ValueProvider defaultProvider = new ValueProvider(0);
   public static final AnalyticsHelper secondaryInstance = new AnalyticsHelper();
   public static final AnalyticsHelper tertiaryInstance = new AnalyticsHelper();

   /**
    * If the value is a Result.Failure, its stored exception is rethrown unchanged through
    * sneakyThrow, so checked exceptions escape without wrapping; any other value returns normally.
    */
   public static final void throwOnFailure(Object value) {
      try {
         if (value instanceof Result.Failure) {
            throw ((Result.Failure)value).exception;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Tries the plain column name first. If it is missing (-1), retries with the name in backticks,
    * so "id" becomes "`id`". getColumnIndexOrThrow throws if that also fails.
    */
   public static int getColumnIndex(Cursor cursor, String columnName) {
      int index = cursor.getColumnIndex(columnName);
      if (index >= 0) {
         return index;
      } else {
         StringBuilder quotedName = new StringBuilder("`");
         quotedName.append(columnName);
         quotedName.append("`");
         return cursor.getColumnIndexOrThrow(quotedName.toString());
      }
   }

   public static final Result.Failure wrapException(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      return new Result.Failure(exception);
   }

   @Override
   public Object get() {
      // Always yields the boxed integer 2.
      return 2;
   }

   @Override
   public int score(Object value) {
      CodecInfo codecInfo = (CodecInfo)value;
      Pattern pattern = CodecUtils.pattern;
      int score;
      // Codecs whose name starts with "OMX.google" score 1 and all others score 0.
      if (codecInfo.name.startsWith("OMX.google")) {
         score = 1;
      } else {
         score = 0;
      }

      return score;
   }

   @Override
   public Object supply() {
      List defaults = FlagDefaults.values;
      // Reads the current value from the FlagGroup singleton; the defaults list read above does
      // not affect the result.
      return FlagGroup.INSTANCE.get().value();
   }

   @Override
   public void apply(Object listener) {
      ((AdEventListener)listener).onAdEvent();
   }

   /**
    * Ids 3 to 6 map to DHKEM suite names and 2 maps to "KEM_UNKNOWN". Every other id, including 0,
    * 1 and negatives, gives "UNRECOGNIZED".
    */
   public static String kemIdToName(int kemId) {
      if (kemId != 2) {
         if (kemId != 3) {
            if (kemId != 4) {
               if (kemId != 5) {
                  if (kemId != 6) {
                     return "UNRECOGNIZED";
                  } else {
                     return "DHKEM_P521_HKDF_SHA512";
                  }
               } else {
                  return "DHKEM_P384_HKDF_SHA384";
               }
            } else {
               return "DHKEM_P256_HKDF_SHA256";
            }
         } else {
            return "DHKEM_X25519_HKDF_SHA256";
         }
      } else {
         return "KEM_UNKNOWN";
      }
   }

   /**
    * Treats keys and values as parallel arrays and returns the value for the first equal key; a
    * null key matches a null entry. Only the first min(lengths) pairs are searched, so keys
    * {"a","b"} with values {"1"} give null for "b".
    */
   public static String lookupValue(String key, String[] keys, String[] values) {
      int count = Math.min(keys.length, values.length);

      for(int i = 0; i < count; ++i) {
         String candidate = keys[i];
         if (key == null && candidate == null || key != null && key.equals(candidate)) {
            return values[i];
         }
      }

      return null;
   }

   /**
    * An empty or null packageName falls back to the context's own package. getIdentifier returns 0
    * when no "google_app_id" string exists, and that case gives null, as does a failed lookup.
    */
   public static String getGoogleAppId(Context context, String packageName) {
      Objects.requireNonNull(context);
      Resources resources = context.getResources();
      String resourcePackage;
      if (TextUtils.isEmpty(packageName)) {
         resourcePackage = ContextUtils.getPackageName(context);
      } else {
         resourcePackage = packageName;
      }

      int identifier = resources.getIdentifier("google_app_id", "string", resourcePackage);
      if (identifier != 0) {
         try {
            String appId = resources.getString(identifier);
            return appId;
         } catch (Resources.NotFoundException e) {
            return null;
         }
      } else {
         return null;
      }
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
