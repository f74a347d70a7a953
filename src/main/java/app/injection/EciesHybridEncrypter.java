/*
 * Encrypts data for an elliptic-curve public key in ECIES style. Each call makes a fresh ephemeral
 * key pair, derives a shared secret with the recipient key, and stretches it with HMAC-based HKDF
 * into a symmetric key. That key configures one of three DEM primitives, chosen by the helper's
 * key type URL: single-key AEAD, split cipher-and-MAC AEAD, or deterministic AEAD. The chosen
 * primitive encrypts the plaintext with empty associated data. The output is the encoded ephemeral
 * point followed by the ciphertext. encrypt only reads the fields set in the constructor.
 */
package app.injection;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EciesHybridEncrypter implements HybridEncrypter {
    /**
     * Passed as associated data to every DEM encryption, so no extra context is bound into the
     * ciphertext.
     */
    public static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];
    public final RecipientKem recipientKem;
    public final byte[] salt;
    public final String macAlgorithm;
    public final int pointFormat;
    public final SymmetricDemHelper demHelper;

    /**
     * Validates the recipient point against its curve before any field is stored; salt, MAC
     * algorithm, point format and DEM helper are kept as given.
     */
    public EciesHybridEncrypter(ECPublicKey key, byte[] salt, String macAlgorithm, int pointFormat,
            SymmetricDemHelper demHelper) throws GeneralSecurityException {
        EllipticCurveUtil.checkPointOnCurve(key.getW(), key.getParams().getCurve());
        recipientKem = new RecipientKem(key, 0);
        this.salt = salt;
        this.macAlgorithm = macAlgorithm;
        this.pointFormat = pointFormat;
        this.demHelper = demHelper;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
        RecipientKem recipientKem = this.recipientKem;
        String macAlgorithm = this.macAlgorithm;
        byte[] salt = this.salt;
        // The DEM's key length; HKDF output must fill exactly this many bytes.
        int keySize = ((SymmetricDemHelper) this.demHelper).symmetricKeySize;
        int pointFormat = this.pointFormat;
        // A new ephemeral key pair on the recipient's curve is made on every call, so two
        // encryptions of the same plaintext get different headers.
        KeyPair pair = EllipticCurveUtil.generateKeyPair(((ECPublicKey) recipientKem.publicKey).getParams());
        ECPublicKey ephemeralKey = (ECPublicKey) pair.getPublic();
        byte[] sharedSecret = EllipticCurveUtil.computeSharedSecret((ECPrivateKey) pair.getPrivate(),
                (ECPublicKey) recipientKem.publicKey);
        // The ephemeral point encoded with pointFormat becomes both the output header and the
        // first part of the HKDF input.
        byte[] kemBytes = EllipticCurveUtil.encodePoint(ephemeralKey.getParams().getCurve(), pointFormat,
                ephemeralKey.getW());
        byte[][] parts = new byte[2][];
        parts[0] = kemBytes;
        int counter = 1;
        parts[1] = sharedSecret;
        // HKDF input key material is the encoded point followed by the shared secret.
        byte[] inputKeyMaterial = ByteArrays.concat(parts);
        Mac mac = (Mac) CryptoEngines.MAC.getInstance(macAlgorithm);
        // The block counter is one byte, so HKDF yields at most 255 MAC-length blocks; with a
        // 32-byte MAC this caps keySize at 8160.
        if (keySize > mac.getMacLength() * 255) {
            throw new GeneralSecurityException("size too large");
        }
        // HKDF extract: an empty salt is replaced by a zero block of the MAC length
        if (salt != null && salt.length != 0) {
            mac.init(new SecretKeySpec(salt, macAlgorithm));
        } else {
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], macAlgorithm));
        }
        byte[] pseudoRandomKey = mac.doFinal(inputKeyMaterial);
        byte[] symmetricKey = new byte[keySize];
        mac.init(new SecretKeySpec(pseudoRandomKey, macAlgorithm));
        byte[] block = new byte[0];
        int offset = 0;
        // HKDF expand: chain MAC blocks until the symmetric key is filled
        while (true) {
            // On the first pass block is empty, so T(1) = MAC(PRK, contextInfo || 0x01); each
            // later block chains the previous one.
            mac.update(block);
            mac.update(contextInfo);
            mac.update((byte) counter);
            block = mac.doFinal();
            int blockLength = block.length;
            int end = offset + blockLength;
            // Breaks once the current block reaches or passes keySize, so the final copy after the
            // loop handles the last full or partial block. With a 32-byte MAC and keySize 64,
            // block 1 fills bytes 0–31, block 2 ends at 64 and the 32 remaining bytes are copied
            // after the loop. With keySize 16, block 1 breaks at once and 16 bytes are copied.
            if (end >= keySize) {
                break;
            }
            System.arraycopy(block, 0, symmetricKey, offset, blockLength);
            counter++;
            offset = end;
        }
        // Copies the needed part of the last block; keySize - offset is at most one block.
        System.arraycopy(block, 0, symmetricKey, offset, keySize - offset);
        ImmutableBytes kem = ImmutableBytes.copyFrom(kemBytes);
        ImmutableBytes derivedKey = ImmutableBytes.copyFrom(symmetricKey);
        SymmetricDemHelper demHelper = this.demHelper;
        byte[] derivedBytes = derivedKey.bytes;
        int keyLength = derivedBytes.length;
        byte[] keyCopy = new byte[keyLength];
        System.arraycopy(derivedBytes, 0, keyCopy, 0, keyLength);
        SymmetricDemHelper helper = (SymmetricDemHelper) demHelper;
        // The derived key must be exactly the helper's symmetric key size before it can configure
        // a DEM.
        if (keyLength != helper.symmetricKeySize) {
            throw new GeneralSecurityException("Symmetric key has incorrect length");
        }
        DemPrimitive primitive;
        // Single-key AEAD: a copy of the key template gets all symmetricKeySize derived bytes as
        // its key value.
        if (helper.keyTypeUrl.equals(AeadKeyTypes.SINGLE_KEY_TYPE_URL)) {
            MessageBuilder builder = AeadKey.newBuilder();
            builder.mergeFrom(helper.aeadKeyTemplate);
            LiteralByteSequence keyValue = ByteSequence.copyOfRange(keyCopy, 0, helper.symmetricKeySize);
            builder.copyOnWrite();
            AeadKey.setKeyValue((AeadKey) builder.instance, keyValue);
            AeadKey aeadKey = (AeadKey) builder.build();
            primitive = new DemPrimitive((AeadCipher) PrimitiveRegistry.getPrimitive(helper.keyTypeUrl, aeadKey,
                    AeadCipher.class));
        } else if (helper.keyTypeUrl.equals(AeadKeyTypes.CIPHER_MAC_TYPE_URL)) {
            // Cipher-and-MAC AEAD: the first cipherKeySize bytes key the cipher and the rest, up
            // to symmetricKeySize, key the MAC. For example, 64 bytes with cipherKeySize 32 split
            // 32/32.
            byte[] cipherKeyBytes = Arrays.copyOfRange(keyCopy, 0, helper.cipherKeySize);
            byte[] macKeyBytes = Arrays.copyOfRange(keyCopy, helper.cipherKeySize, helper.symmetricKeySize);
            MessageBuilder cipherBuilder = CipherKey.newBuilder();
            cipherBuilder.mergeFrom(helper.cipherMacKeyTemplate.getCipherKey());
            LiteralByteSequence cipherKeyValue = ByteSequence.copyOf(cipherKeyBytes);
            cipherBuilder.copyOnWrite();
            CipherKey.setKeyValue((CipherKey) cipherBuilder.instance, cipherKeyValue);
            CipherKey cipherKey = (CipherKey) cipherBuilder.build();
            MessageBuilder macBuilder = MacKey.newBuilder();
            macBuilder.mergeFrom(helper.cipherMacKeyTemplate.getMacKey());
            LiteralByteSequence macKeyValue = ByteSequence.copyOf(macKeyBytes);
            macBuilder.copyOnWrite();
            MacKey.setKeyValue((MacKey) macBuilder.instance, macKeyValue);
            MacKey macKey = (MacKey) macBuilder.build();
            MessageBuilder combinedBuilder = CipherMacKey.newBuilder();
            // The combined key keeps the template's version alongside the new cipher and MAC keys.
            int version = helper.cipherMacKeyTemplate.getVersion();
            combinedBuilder.copyOnWrite();
            CipherMacKey.setVersion((CipherMacKey) combinedBuilder.instance, version);
            combinedBuilder.copyOnWrite();
            CipherMacKey.setCipherKey((CipherMacKey) combinedBuilder.instance, cipherKey);
            combinedBuilder.copyOnWrite();
            CipherMacKey.setMacKey((CipherMacKey) combinedBuilder.instance, macKey);
            CipherMacKey combinedKey = (CipherMacKey) combinedBuilder.build();
            primitive = new DemPrimitive((AeadCipher) PrimitiveRegistry.getPrimitive(helper.keyTypeUrl, combinedKey,
                    AeadCipher.class));
        } else {
            // Any key type URL other than the three handled here is rejected.
            if (!helper.keyTypeUrl.equals(DeterministicAeadKeyTypes.TYPE_URL)) {
                throw new GeneralSecurityException("unknown DEM key type");
            }
            MessageBuilder builder = DeterministicAeadKey.newBuilder();
            builder.mergeFrom(helper.deterministicKeyTemplate);
            LiteralByteSequence keyValue = ByteSequence.copyOfRange(keyCopy, 0, helper.symmetricKeySize);
            builder.copyOnWrite();
            DeterministicAeadKey.setKeyValue((DeterministicAeadKey) builder.instance, keyValue);
            DeterministicAeadKey deterministicKey = (DeterministicAeadKey) builder.build();
            primitive = new DemPrimitive((DeterministicAeadCipher) PrimitiveRegistry.getPrimitive(helper.keyTypeUrl,
                    deterministicKey, DeterministicAeadCipher.class));
        }
        byte[] associatedData = EciesHybridEncrypter.EMPTY_ASSOCIATED_DATA;
        AeadCipher aead = (AeadCipher) primitive.aead;
        byte[] ciphertext;
        // DemPrimitive carries either aead or deterministicAead; a null aead selects the
        // deterministic path.
        if (aead != null) {
            ciphertext = aead.encrypt(plaintext, associatedData);
        } else {
            ciphertext = ((DeterministicAeadCipher) primitive.deterministicAead).encryptDeterministically(plaintext,
                    associatedData);
        }
        byte[] kemData = kem.bytes;
        int kemLength = kemData.length;
        byte[] header = new byte[kemLength];
        System.arraycopy(kemData, 0, header, 0, kemLength);
        // Output layout: the kemLength header bytes of the encoded ephemeral point, then the
        // ciphertext.
        return ByteBuffer.allocate(kemLength + ciphertext.length).put(header).put(ciphertext).array();
    }
}
