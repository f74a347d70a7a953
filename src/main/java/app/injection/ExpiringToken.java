/*
 * Holds a pending session result with an absolute expiry time, which the constructor computes once
 * as the clock's current millis plus ttlMillis.
 */
package app.injection;

import timing.TimeSource;

public final class ExpiringToken {
   public final PendingResult session;
   public final long deadlineMillis;
   public final TimeSource clock;

   public ExpiringToken(PendingResult session, long ttlMillis, TimeSource clock) {
      this.session = session;
      this.clock = clock;
      this.deadlineMillis = clock.nowMillis() + ttlMillis;
   }
}
