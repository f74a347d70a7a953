/*
 * Report header that wraps an orientation event and reports the APP_ORIENTATION event type.
 */
package app.analytics;

public final class AppOrientationHeader extends ReportHeader {
   public static int count = 0;

   public AppOrientationHeader(OrientationEvent orientation) {
      super(orientation);
   }

   @Override
   public final EventType getType() {
      return EventType.APP_ORIENTATION;
   }
}
