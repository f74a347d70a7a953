/*
 * Pairs a message with an epoch-millisecond time and renders one log line: the formatted time with
 * a numeric zone offset, then ": ", the message and a newline.
 */
package app.analytics;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampedEntry {
    /**
     * Every entry shares this one US-locale formatter.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    public String message;
    public long timestamp;

    public TimestampedEntry(long timestamp, String message) {
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(dateFormat.format(this.timestamp)).append(": ").append(this.message)
                .append("\n").toString();
    }
}
