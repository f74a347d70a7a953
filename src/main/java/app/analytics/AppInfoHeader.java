/*
 * Report header that wraps app info arguments and reports the APP_INFO event type.
 */
package app.analytics;

public final class AppInfoHeader extends ReportHeader {
   public AppInfoHeader(AppInfoArgs appInfo) {
      super(appInfo);
   }

   @Override
   public final EventType getType() {
      return EventType.APP_INFO;
   }
}
