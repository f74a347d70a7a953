package app.injection;

import android.os.Bundle;

public final class OmidVersionListener implements BundleSignal {
   public final String tag;

   /**
    * Writes tag under the key "omid_v". The argument must be a Bundle.
    */
   @Override
   public final void applyTo(Object bundle) {
      BundleWriter.putString("omid_v", (Bundle)bundle, this.tag);
   }

   public OmidVersionListener(String tag) {
      this.tag = tag;
   }
}
