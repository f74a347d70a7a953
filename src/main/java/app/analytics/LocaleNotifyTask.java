package app.analytics;

import java.util.Locale;

/**
 * Reads the default Locale when it runs, not when it is created, and delivers it to one
 * subscriber.
 */
public final class LocaleNotifyTask extends SafeRunnable {
   public final Subscriber subscriber;

   public LocaleNotifyTask(Dispatcher dispatcher) {
      this.subscriber = dispatcher;
   }

   @Override
   public final void execute() {
      LocaleInfo localeInfo = new LocaleInfo(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
      this.subscriber.onNext(localeInfo);
   }
}
