/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.io.IOException;
import java.io.InputStream;

public interface BodyReader {
    Object read(InputStream stream) throws IOException;
}
