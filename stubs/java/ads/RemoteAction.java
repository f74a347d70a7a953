/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

import android.os.RemoteException;

public interface RemoteAction {
    void perform(Object target) throws RemoteException;
}
