/*
 * Process-wide holder for two client id strings, created lazily by getInstance without
 * synchronization. resolveId falls back to the secondary id when the primary is empty. perform
 * passes both ids to a zzcb target.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzcb;

import ads.RemoteAction;

public final class ClientIdentity implements RemoteAction {
   public static ClientIdentity instance;
   public String primaryId;
   public String secondaryId;

   public static ClientIdentity getInstance() {
      if (instance == null) {
         instance = new ClientIdentity();
      }

      return instance;
   }

   /**
    * If primaryId is null or empty, it is overwritten with secondaryId, so later calls return the
    * secondary value.
    */
   public final String resolveId() {
      if (TextUtils.isEmpty(this.primaryId) && TextUtils.isEmpty(this.primaryId)) {
         this.primaryId = this.secondaryId;
      }

      return this.primaryId;
   }

   @Override
   public final void perform(Object target) throws RemoteException {
      String primary = this.primaryId;
      String secondary = this.secondaryId;
      ((zzcb)target).zzc(primary, secondary);
   }
}
