/*
 * Writes the stored tag into a Bundle under the key omid_v through BundleWriter.putString; writeTo
 * casts its argument, so passing anything other than a Bundle throws ClassCastException.
 */
package app.injection;

import android.os.Bundle;

public final class OmidVersionListener implements ParamsWriter {
   public final String tag;

   @Override
   public final void writeTo(Object bundle) {
      BundleWriter.putString("omid_v", (Bundle)bundle, this.tag);
   }

   public OmidVersionListener(String tag) {
      this.tag = tag;
   }
}
