/*
 * Reports a failed trustless-token step to the source's error reporter under the label
 * "TrustlessTokenSignal", then returns null.
 */
package app.injection;

public final class TrustlessTokenErrorHandler implements ResultFunction {
    public final TrustlessTokenSource source;

    @Override
    public final Object apply(Object error) {
        TrustlessTokenSource source = this.source;
        // The error must be an Exception, or the cast throws ClassCastException.
        Exception exception = (Exception) error;
        source.errorReporter.report("TrustlessTokenSignal", exception);
        return null;
    }

    public TrustlessTokenErrorHandler(TrustlessTokenSource source) {
        this.source = source;
    }
}
