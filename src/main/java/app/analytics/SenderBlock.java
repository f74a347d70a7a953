/*
 * A block of bytes waiting to be sent, identified by a random UUID, plus the code that writes it
 * to and reads it from a versioned data file in app storage. The serializer writes a length prefix
 * whose width depends on the format version, then the payload, then a two-byte zero trailer;
 * deserializing reads them back in the same order. openSenderBlock builds the per-block file name
 * from the block id and supplies a factory that makes a serializer for whichever version is
 * requested.
 */
package app.analytics;

import core.AppContext;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class SenderBlock {
    public String blockId;
    public byte[] payload;

    public static final class SenderBlockSerializer implements Serializer {
        public int sizeWidth;

        /**
         * @param sizeWidth format version; 1 stores the length as a short, any other value as an int
         */
        public SenderBlockSerializer(int sizeWidth) {
            this.sizeWidth = sizeWidth;
        }

        @Override
        public final void serialize(OutputStream outputStream, Object val) throws IOException {
            // A null value writes nothing at all, neither length nor trailer.
            SenderBlock block = (SenderBlock) val;
            if (block != null) {
                DataOutputStream dataStream = new SenderBlockWriter(outputStream);
                // Example: a 300-byte payload under version 2 writes 4 length bytes, 300 payload
                // bytes and 2 trailer bytes, 306 in all; under version 1 the prefix is 2 bytes,
                // 304 in all.
                int length = block.payload.length;
                if (sizeWidth == 1) {
                    // version 1 - length as a short
                    dataStream.writeShort(length);
                } else {
                    dataStream.writeInt(length);
                }
                dataStream.write(block.payload);
                // Mark end of block
                dataStream.writeShort(0);
                dataStream.flush();
            }
        }

        @Override
        public final Object deserialize(InputStream inputStream) throws IOException {
            DataInputStream dataStream = new SenderBlockReader(inputStream);
            SenderBlock block = new SenderBlock();

            int length;
            if (sizeWidth == 1) {
                // version 1 - length as a short
                length = dataStream.readShort();
            } else {
                length = dataStream.readInt();
            }
            // a zero length yields no block
            if (length == 0) {
                return null;
            }

            block.payload = new byte[length];
            // readFully throws EOFException if the stream ends before all length bytes arrive.
            dataStream.readFully(block.payload);

            // Read end of block
            dataStream.readUnsignedShort();
            return block;
        }
    }

    public static VersionedDataFile openSenderBlock(String blockId) {
        File file = AppContext.context.getFileStreamPath(".yflurrydatasenderblock." + blockId);
        SerializerFactory factory = new SerializerFactory<SenderBlock>() {
            @Override
            public final Serializer<SenderBlock> create(int version) {
                return new SenderBlockSerializer(version);
            }
        };

        // The file gets the number 2 along with its path and prefix, and the factory passes each
        // requested version to the serializer as its sizeWidth.
        return new VersionedDataFile(file, ".yflurrydatasenderblock.", 2, factory);
    }

    public SenderBlock() {
        blockId = null;
        payload = null;
    }

    /**
     * Each new block gets a fresh random UUID; the no-argument constructor, used by deserialize,
     * leaves the id null.
     */
    public SenderBlock(byte[] payload) {
        this.blockId = UUID.randomUUID().toString();
        this.payload = payload;
    }
}
