/*
 * Event listener whose request and response callbacks do nothing; it can be passed wherever a
 * listener is required.
 */
package app.injection;

public final class NoOpSignalListener implements AdEventListener {
    public NoOpSignalListener() {
    }

    @Override
    public final void onResponse(ResponseData response) {
    }

    @Override
    public final void onRequest(RequestData request) {
    }
}
