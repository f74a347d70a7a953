/*
 * Translates the stub's five callbacks into FullScreenContentCallback calls: zzb to clicked, zzc
 * to dismissed, zzd to failed to show, zze to impression and zzf to showed. Each method copies the
 * field into a local once, so the null check and the call see the same object; with no callback
 * set, every event is dropped.
 */
package app.injection;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.zze;

public final class FullScreenCallbackAdapter extends FullScreenCallbackStub {
   public FullScreenContentCallback callback;

   @Override
   public final void zzb() {
      FullScreenContentCallback callback = this.callback;
      if(callback != null) {
         callback.onAdClicked();
      }

   }

   @Override
   public final void zzc() {
      FullScreenContentCallback callback = this.callback;
      if(callback != null) {
         callback.onAdDismissedFullScreenContent();
      }

   }

   @Override
   public final void zzd(zze error) {
      FullScreenContentCallback callback = this.callback;
      if(callback != null) {
         callback.onAdFailedToShowFullScreenContent(error.zza());
      }

   }

   @Override
   public final void zze() {
      FullScreenContentCallback callback = this.callback;
      if(callback != null) {
         callback.onAdImpression();
      }

   }

   @Override
   public final void zzf() {
      FullScreenContentCallback callback = this.callback;
      if(callback != null) {
         callback.onAdShowedFullScreenContent();
      }

   }
}
