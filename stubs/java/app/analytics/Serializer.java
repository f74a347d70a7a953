/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer<T> {
    void serialize(OutputStream stream, T value) throws IOException;

    T deserialize(InputStream stream) throws IOException;
}
