/*
 * Encrypts and decrypts with AES-GCM ciphers built by CipherFactory, either on whole byte arrays
 * or lazily through wrapping input streams. Each call gets a fresh cipher. Encrypting without an
 * IV returns the nonce the factory chose, which callers must keep to decrypt. Invalid-key failures
 * on the decrypt paths are rethrown as Cryptor.CryptorException.
 */
package app.crypto2

import java.io.InputStream
import java.security.InvalidKeyException
import javax.crypto.SecretKey

class CipherCryptor(private val cipherFactory: CipherFactory) : Cryptor {
    private fun process(encrypt: Boolean, data: ByteArray, key: SecretKey, iv: ByteArray? = null): Cryptor.ProcessResult {
        val cipherWithNonce = cipherFactory.createCipher(encrypt, key.getEncoded(), iv)
        val cipher = cipherWithNonce.cipher

        // Sized by the cipher. For encryption this leaves room for the 16-byte tag, so the result
        // is longer than the input.
        val output = ByteArray(cipher.getOutputSize(data.size))
        val ctLength = cipher.processBytes(data, 0, data.size, output, 0)
        cipher.doFinal(output, ctLength)
        return Cryptor.ProcessResult(output, cipherWithNonce.nonce)
    }

    override fun encrypt(data: ByteArray, key: SecretKey, iv: ByteArray?): Cryptor.ProcessResult {
        return process(true, data, key, iv)
    }

    override fun decrypt(data: ByteArray, key: SecretKey, iv: ByteArray): ByteArray {
        return try {
            process(false, data, key, iv).resultData
        } catch (e: InvalidKeyException) {
            throw Cryptor.CryptorException()
        }
    }

    override fun decryptStream(data: InputStream, key: SecretKey, iv: ByteArray): InputStream {
        return try {
            val cw = cipherFactory.createCipher(false, key.getEncoded(), iv)
            // The cipher is created here, so key errors surface at this call. Decryption itself
            // happens only as the returned stream is read.
            org.bouncycastle.crypto.io.CipherInputStream(data, cw.cipher)
        } catch (e: InvalidKeyException) {
            throw Cryptor.CryptorException()
        }
    }

    override fun encryptStream(data: InputStream, key: SecretKey, iv: ByteArray?): Cryptor.EncryptionStreamResult {
        val cw = cipherFactory.createCipher(true, key.getEncoded(), iv)
        return Cryptor.EncryptionStreamResult(org.bouncycastle.crypto.io.CipherInputStream(data, cw.cipher), cw.nonce)
    }
}
