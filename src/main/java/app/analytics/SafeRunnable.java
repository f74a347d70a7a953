/*
 * Runnable base whose run calls execute and catches every Throwable, so a failing task never
 * escapes to the executor thread. Each failure is printed and sent to ErrorReporter.
 */
package app.analytics;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
   @Override
   public final void run() {
      try {
         this.execute();
         return;
      } catch (Throwable e) {
         e.printStackTrace();
         Log.getStackTraceString(e);
         ErrorReporter.getInstance();
         // The failure is reported under the "SafeRunnableException" label and then swallowed.
         ErrorReporter.reportError("SafeRunnableException", "Exception caught by SafeRunnable", e);
         return;
      }
   }

   public abstract void execute() throws Exception;
}
