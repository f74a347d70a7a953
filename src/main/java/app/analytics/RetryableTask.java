/*
 * Runnable base that adds an attempts counter for tasks that may run more than once.
 */
package app.analytics;

public abstract class RetryableTask extends SafeRunnable {
   public int attempts;
}
