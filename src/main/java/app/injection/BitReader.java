/*
 * Reads fixed-width bit fields from a byte array, most significant bit first, keeping a byte index
 * and a bit offset within that byte between calls. Each read advances the position and then passes
 * a range check to CommonModule.checkState.
 */
package app.injection;

public final class BitReader {
    public byte[] data;
    /**
     * The limit is in bytes. The constructor stores its second argument here, and reading starts
     * at byte 0, bit 0.
     */
    public int limit;
    public int bitPos;
    public int bytePos;

    public BitReader(byte[] data, int offset) {
        this.data = data;
        this.limit = offset;
    }

    // Reads the next size bits, most significant bit first, then checks the position is still in range.
    public final int readBits(int size) {
        int value = 0;
        // Whole bytes are read first and shifted into place from the top; the remaining 0 to 7
        // bits come after.
        int whole = size >> 3;
        for (int i = 0; i < whole; i++) {
            int leftHalf;
            if (this.bitPos != 0) {
                leftHalf = ((this.data[this.bytePos] & 0xFF) << this.bitPos) | ((this.data[this.bytePos + 1] & 0xFF) >>> (8 - this.bitPos));
            } else {
                leftHalf = this.data[this.bytePos];
            }
            size -= 8;
            value |= (leftHalf & 0xFF) << size;
            this.bytePos++;
        }
        if (size > 0) {
            // With bitPos 3 and size 4, combined is 7, so the value is (byte >> 1) & 15, bytePos
            // stays and bitPos becomes 7. With bitPos 6 and size 4, combined is 10, so two bits
            // come from each of two bytes and the read ends on the next byte at bitPos 2.
            int combined = this.bitPos + size;
            byte mask = (byte) (255 >> (8 - size));
            if (combined > 8) {
                value |= ((((((this.data[this.bytePos] & 0xFF) << (combined - 8)) | ((this.data[this.bytePos + 1] & 0xFF) >> (16 - combined))) & mask)));
                this.bytePos++;
            } else {
                value |= ((((this.data[this.bytePos] & 0xFF) >> (8 - combined))) & mask);
                if (combined == 8) {
                    this.bytePos++;
                }
            }
            this.bitPos = combined % 8;
        }
        
        boolean valid = false;
        if (this.bytePos >= 0 && this.bitPos >= 0) {
            // Ending exactly at the limit is allowed only on a byte boundary.
            if (this.bytePos < this.limit || (this.bytePos == this.limit && this.bitPos == 0)) {
                valid = true;
            }
        }
        CommonModule.checkState(valid);
        return value;
    }
}
