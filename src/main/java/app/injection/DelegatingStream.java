/*
 * A ParameterSource that forwards parameter updates to an optional delegate and always records the
 * result in its own StandaloneParameterSource, so values survive when no delegate is set.
 */
package app.injection;

public final class DelegatingStream implements ParameterSource {
   public final StandaloneParameterSource bufferedStream;
   public ParameterSource delegate;
   public final StreamOwner owner;
   public boolean started;
   public StreamSource pendingSource;
   public boolean closed;

   public DelegatingStream(StreamOwner owner, TimeBase timeBase) {
      this.owner = owner;
      bufferedStream = new StandaloneParameterSource(timeBase);
      closed = true;
   }

   @Override
   public final void setParameters(StreamParameters size) {
      ParameterSource delegate = this.delegate;
      if (delegate != null) {
         delegate.setParameters(size);
         size = this.delegate.zzc();
      }

      bufferedStream.setParameters(size);
   }

   @Override
   public final StreamParameters zzc() {
      ParameterSource delegate = this.delegate;
      return delegate != null ? delegate.zzc() : bufferedStream.parameters;
   }

   @Override
   public final long zza() {
      throw null;
   }
}
