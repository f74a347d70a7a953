/*
 * A SignalSource whose zza always returns 20 and whose zzb submits the shared EmptySignalTask
 * instance to the task executor, returning the resulting PendingResult.
 */
package app.injection;

public final class ThreadPoolConfig implements SignalSource {
   public final TaskExecutor client;

   public ThreadPoolConfig(TaskExecutor client) {
      this.client = client;
   }

   @Override
   public final int zza() {
      return 20;
   }

   @Override
   public final PendingResult zzb() {
      return client.submit(EmptySignalTask.instance);
   }
}
