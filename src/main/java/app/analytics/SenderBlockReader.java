package app.analytics;

import java.io.DataInputStream;
import java.io.InputStream;

// close() does nothing, so the underlying stream stays open
public final class SenderBlockReader extends DataInputStream {
    /**
     * Lets deserialize read one block without ending the caller's stream.
     */
    public SenderBlockReader(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final void close() {
        // no-op
    }
}
