/*
 * Publishes the device locale as LocaleInfo values. A broadcast receiver is registered at
 * construction to publish on each locale change, and each new subscriber also gets the current
 * locale through a posted task. Change broadcasts are only received if AppContext.context was set
 * before construction.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Locale;

import core.AppContext;

public final class LocaleStream extends Stream<LocaleInfo> {
   public LocaleStream.LocaleChangeReceiver localeReceiver = new LocaleChangeReceiver();

   public LocaleStream() {
      if (AppContext.context != null) {
         // Without an application context no receiver is registered, so only the initial value
         // sent on subscribe is ever delivered.
         AppContext.context.registerReceiver(this.localeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
      }

   }

   @Override
   public final void onSubscribe(Subscriber<LocaleInfo> subscriber) {
      super.onSubscribe(subscriber);
      // The subscriber must be a Dispatcher or the cast throws. The posted task sends the current
      // locale to this subscriber only.
      this.post(new LocaleNotifyTask((Dispatcher)subscriber));
   }

   private final class LocaleChangeReceiver extends BroadcastReceiver {
      @Override
      public final void onReceive(Context context, Intent intent) {
         LocaleInfo localeInfo = new LocaleInfo(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
         // Goes to every subscriber of the outer stream, unlike the per-subscriber initial value.
         LocaleStream.this.publish(localeInfo);
      }
   }
}
