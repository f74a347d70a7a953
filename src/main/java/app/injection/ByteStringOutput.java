/*
 * An OutputStream that keeps written bytes as a list of filled chunks plus one current buffer, and
 * joins them into an ImmutableBytes on request. flushedBytes counts the bytes already in
 * flushedChunks and count the bytes used in buffer, so their sum is the total size. The public
 * writers, toByteString and the size read in toString all synchronize on the instance;
 * ensureCapacity does not, so it must only run under that lock.
 */
package app.injection;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BUFFER = new byte[0];
    public final int initialCapacity;
    public final ArrayList flushedChunks;
    public int flushedBytes;
    public byte[] buffer;
    public int count;

    public ByteStringOutput() {
        this.initialCapacity = 128;
        this.flushedChunks = new ArrayList();
        this.buffer = new byte[128];
    }

    /**
     * Moves the whole current buffer into the chunk list, so it must be called only when the
     * buffer is full. The new size is the largest of 128, minSize and half of flushedBytes: after
     * a first 128-byte chunk, max(128, 1, 64) gives 128; after 1024 flushed bytes it gives 512, so
     * buffers grow with the total.
     */
    public void ensureCapacity(int minSize) {
        this.flushedChunks.add(new LiteralBytes(this.buffer));
        this.flushedBytes += this.buffer.length;
        byte[] grown = new byte[Math.max(this.initialCapacity, Math.max(minSize, this.flushedBytes >>> 1))];
        this.buffer = grown;
        this.count = 0;
    }

    @Override
    public final String toString() {
        Object[] args = new Object[]{Integer.toHexString(System.identityHashCode(this)), 0};
        synchronized(this) {
            args[1] = this.flushedBytes + this.count;
        }

        return String.format("<ByteString.Output@%s size=%d>", args);
    }

    @Override
    public final synchronized void write(int value) {
        if(this.count == this.buffer.length) {
            this.ensureCapacity(1);
        }

        byte[] target = this.buffer;
        int position = this.count;
        this.count = position + 1;
        target[position] = (byte)value;
    }

    @Override
    public final synchronized void write(byte[] source, int offset, int length) {
        int available = this.buffer.length - this.count;
        byte[] target;
        if (length <= available) {
            target = this.buffer;
            int position = this.count;
            System.arraycopy(source, offset, target, position, length);
            this.count += length;
        } else {
            System.arraycopy(source, offset, this.buffer, this.count, available);
            offset += available;
            length -= available;
            this.ensureCapacity(length);
            target = this.buffer;
            int position = this.count;
            System.arraycopy(source, offset, target, position, length);
            this.count = length;
        }

    }

    /**
     * A partly filled buffer contributes a trimmed copy and stays in place for reuse. A full
     * buffer is handed over as it is and replaced by EMPTY_BUFFER, so later writes cannot change
     * bytes already in a chunk. Chunks accumulate, so each call returns everything written so far.
     */
    public final synchronized ImmutableBytes toByteString() {
        int size = this.count;
        byte[] current = this.buffer;
        int capacity = current.length;
        if (size < capacity) {
            if (size > 0) {
                current = Arrays.copyOf(current, size);
                this.flushedChunks.add(new LiteralBytes(current));
            }
        } else {
            this.flushedChunks.add(new LiteralBytes(this.buffer));
            this.buffer = EMPTY_BUFFER;
        }

        this.flushedBytes += this.count;
        this.count = 0;
        return ImmutableBytes.concat(this.flushedChunks);
    }
}
