/*
 * HTTP request task that only sends when a URL is set and the global config is enabled. Its
 * finally block always cancels the stats timer and notifies the response, even when nothing was
 * sent or an exception occurred.
 */
package app.analytics;

import android.util.Log;

import java.net.URLConnection;

public final class RequestTask<RequestObjectType, ResponseObjectType> extends HttpRequestTask {
   public ResponseListener listener;
   public ResponseParser parser;
   public byte[] responseBytes;
   public ResponseObjectType responseObject;
   public RequestHolder requestObject;
   public byte[] requestBody;
   public BodyWriter bodyWriter;
   public BodyReader bodyReader;

   @Override
   public final void execute() {
      // A new watchdog is created on every run, before any checks.
      this.watchdog = new WatchdogTask(this);

      try {
         if (this.url != null && ConfigHolder.getInstance().config.enabled) {
            int requestMethod = this.requestMethod;
            // Method values 0 and 1 are replaced with 2 before the request is made; other values
            // are kept.
            if (requestMethod == 0 || requestMethod == 1) {
               this.requestMethod = 2;
            }

            this.performRequest();
         }
      } catch (Exception e) {
         Log.getStackTraceString(e);
         URLConnection connection = this.connection;
         if (connection != null) {
            connection.getReadTimeout();
            this.connection.getConnectTimeout();
         }
      } finally {
         this.statsListener.cancelTimer();
         this.notifyResponse();
      }
   }
}
