/* Stand-in for the media player's byte buffer inside the ad SDK (not served by any registry here) */
package app.injection;

public interface TrackOutput {
    void sampleData(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
