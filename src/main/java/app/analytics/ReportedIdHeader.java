/*
 * Report header that wraps a ReportedIdReport and reports the REPORTED_ID event type.
 */
package app.analytics;

public final class ReportedIdHeader extends ReportHeader {
   public ReportedIdHeader(ReportedIdReport report) {
      super(report);
   }

   @Override
   public final EventType getType() {
      return EventType.REPORTED_ID;
   }
}
