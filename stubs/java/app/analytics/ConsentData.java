/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public class ConsentData extends BaseFrameParam {
}
