/*
 * Logs the name of the adapter that failed and returns null, ignoring the error object it is
 * handed.
 */
package app.injection;

public final class AdapterErrorHandler implements ResultFunction {
    public final String adapterName;

    @Override
    public final Object apply(Object error) {
        String adapterName = this.adapterName;
        // Only the adapter name is logged; the error value itself is dropped.
        AdLogger.zzg("Error calling adapter: " + adapterName);
        return null;
    }

    public AdapterErrorHandler(String adapterName) {
        this.adapterName = adapterName;
    }
}
