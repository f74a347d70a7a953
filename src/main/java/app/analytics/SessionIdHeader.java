/*
 * Report header carrying session timing and reporting the SESSION_ID event type.
 */
package app.analytics;

public final class SessionIdHeader extends ReportHeader {
   public SessionIdHeader(SessionTimingEvent timing) {
      super(timing);
   }

   /**
    * Wraps the id, start, elapsed time and state in a SessionTimingEvent, then wraps that in a
    * header.
    */
   public static SessionIdHeader create(long sessionId, long startTime, long elapsedTime, int state) {
      return new SessionIdHeader(new SessionTimingEvent(sessionId, startTime, elapsedTime, state));
   }

   @Override
   public final EventType getType() {
      return EventType.SESSION_ID;
   }
}
