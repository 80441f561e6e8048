package document;

import com.pspdfkit.document.providers.DataProvider;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves the plain bytes of a file that DataCipher wrote: a 12-byte IV, then AES/GCM ciphertext with
 * its 16-byte tag. Any range is decrypted on its own through the GCM key stream (AES/CTR from
 * counter 2), so the document is never held whole in memory.
 */
public class EncryptedDocumentSource implements DataProvider {

    private static final int IV_SIZE = 12;
    private static final int TAG_SIZE = 16;
    private static final int BLOCK = 16;

    private final File file;
    private final byte[] key;

    public EncryptedDocumentSource(File file, byte[] key) {
        this.file = file;
        this.key = key;
    }

    @Override
    public long getSize() {
        return Math.max(0, file.length() - IV_SIZE - TAG_SIZE);
    }

    @Override
    public byte[] read(long size, long offset) {
        int length = (int) Math.max(0, Math.min(size, getSize() - offset));
        long firstBlock = offset / BLOCK;
        int skip = (int) (offset % BLOCK);
        byte[] cipherText = new byte[skip + length];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] iv = new byte[IV_SIZE];
            in.readFully(iv);
            in.seek(IV_SIZE + firstBlock * BLOCK);
            in.readFully(cipherText);
            ByteBuffer counter = ByteBuffer.allocate(BLOCK).put(iv).putInt((int) (2 + firstBlock));
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(counter.array()));
            byte[] plain = cipher.doFinal(cipherText);
            byte[] result = new byte[length];
            System.arraycopy(plain, skip, result, 0, length);
            return result;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Can't read " + file.getName(), e);
        }
    }
}
