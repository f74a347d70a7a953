package app.analytics;

import java.io.DataOutputStream;
import java.io.OutputStream;

// close() does nothing, so the underlying stream stays open
public final class SenderBlockWriter extends DataOutputStream {
    /**
     * Lets serialize wrap each block without ending the caller's stream.
     */
    public SenderBlockWriter(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void close() {
    }
}
