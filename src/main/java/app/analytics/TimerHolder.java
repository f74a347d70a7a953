package app.analytics;

import java.util.Timer;

/**
 * Holds an optional Timer that can be cancelled at most once.
 */
public final class TimerHolder {
   public Timer timer;

   public TimerHolder(HttpRequestTask task) {
   }

   /**
    * Synchronized and idempotent: after cancelling, the field is cleared so a second call does
    * nothing.
    */
   public final synchronized void cancelTimer() {
      Timer currentTimer = this.timer;
      if (currentTimer != null) {
         currentTimer.cancel();
         this.timer = null;
      }
   }
}
