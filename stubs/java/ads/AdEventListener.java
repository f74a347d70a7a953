/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

public interface AdEventListener {
    void onAdEvent();
}
