/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public enum ReportedIdKey { DEVICE_ID, ANDROID_ID, ADVERTISING_ID }
