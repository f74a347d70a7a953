/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.io.IOException;
import java.io.OutputStream;

public interface BodyWriter {
    void write(OutputStream stream, byte[] body) throws IOException;
}
