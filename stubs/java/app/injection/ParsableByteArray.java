/* Stand-in for the media player's byte buffer inside the ad SDK (not served by any registry here) */
package app.injection;

public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) throw new IllegalArgumentException();
        this.position = position;
    }
}
