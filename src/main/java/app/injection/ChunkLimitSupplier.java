package app.injection;

public final class ChunkLimitSupplier implements LimitSource {
   public final TaskService source;

   /**
    * The TaskService is stored in a TaskService field, so it must be assignable to that type.
    */
   public ChunkLimitSupplier(TaskService source) {
      this.source = source;
   }

   @Override
   public final PendingResult get() {
      // Each call submits the shared ChunkLimitTask.instance again.
      return this.source.submit(ChunkLimitTask.instance);
   }

   @Override
   public final int getMaxLength() {
      // Always 24, whatever runner was passed in.
      return 24;
   }
}
