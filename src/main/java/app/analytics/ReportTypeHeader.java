/*
 * Report header whose event type depends on an integer report type.
 */
package app.analytics;

public final class ReportTypeHeader extends ReportHeader {
   public final int reportType;

   public ReportTypeHeader(BaseFrameParam frameParam, int reportType) {
      super(frameParam);
      this.reportType = reportType;
   }

   @Override
   public final EventType getType() {
      // Only 0 gives REPORTING; every other value, including negatives, gives
      // PREVIOUS_SUCCESSFUL_REPORT.
      switch(this.reportType) {
      case 0:
         return EventType.REPORTING;
      default:
         return EventType.PREVIOUS_SUCCESSFUL_REPORT;
      }
   }
}
