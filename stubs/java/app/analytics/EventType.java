/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public enum EventType {
    APP_INFO, APP_ORIENTATION, APP_STATE, ORIGIN_ATTRIBUTE, REPORTING, PREVIOUS_SUCCESSFUL_REPORT,
    REPORTED_ID, SESSION_ID, SESSION_INFO, SESSION_PROPERTIES_PARAMS, USER_PROPERTY
}
