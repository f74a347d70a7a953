/*
 * Keeps a reference to the request task that created it.
 */
package app.analytics;

public final class WatchdogTask {
   public final RequestTask requestTask;

   public WatchdogTask(RequestTask requestTask) {
      this.requestTask = requestTask;
   }
}
