package app.crypto

import app.crypto2.DataCipher
import com.google.common.base.Splitter
import com.google.crypto.tink.subtle.Base64
import com.google.crypto.tink.subtle.EllipticCurves
import com.google.crypto.tink.subtle.EngineFactory
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import javax.crypto.KeyAgreement
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts notification payloads with a fresh EC key pair per message and
 * decrypts them with the device's EC key pair.
 *
 * Algorithm: SHRP_ECC_AES_V1
 * - ECDH key agreement (secp256r1 curve)
 * - SHA-256 key derivation
 * - AES encryption with a 128-bit key
 */
class NotificationCrypto(
    private val aesDataCryptor: DataCipher,
    private val notificationKeyStore: NotificationKeyStore
) {

    /**
     * Encrypts a message for the holder of the given public key.
     *
     * @param message The message to encrypt.
     * @param pemString The public key in PEM format.
     * @return Base64-encoded payload: the 65-byte public key followed by the cipher text.
     */
    fun encrypt(message: String, pemString: String): String {
        // The PEM text is reduced to X.509 DER before it is parsed.
        val notificationPublicKey = EllipticCurves.getEcPublicKey(decodePem(pemString))

        val keyPair = generateEphemeralKeyPair()
        val notificationPrivateKey = keyPair.private
        val notificationPublicKeyEncoded = keyPair.public.encoded
        // An X.509-encoded P-256 public key ends with the 65-byte uncompressed point (0x04, X, Y).
        // Taking the last 65 bytes gives the raw point that decrypt parses back.
        val last65 = notificationPublicKeyEncoded.copyOfRange(notificationPublicKeyEncoded.size - 65, notificationPublicKeyEncoded.size)

        val shared = agree(notificationPublicKey, notificationPrivateKey)
        // Both sides feed the sender's 65-byte point into the derivation, so each message's key
        // depends on its own ephemeral pair.
        val aesKey = deriveAesKey(shared, last65)

        val iv = ByteArray(16) // All-zero IV; the payload carries no IV
        val data = aesDataCryptor.encryptGcm(SecretKeySpec(aesKey, "AES"), message.toByteArray(Charsets.UTF_8), iv)
        // Layout: bytes 0..64 hold the ephemeral point, and the rest is the cipher output.
        val final = last65 + data.cipherText
        return Base64.encode(final)
    }

    /**
     * Decrypts a notification payload using the private key.
     *
     * @param notificationPayload Base64-encoded encrypted payload.
     * @return Decrypted UTF-8 string.
     */
    @Throws(GeneralSecurityException::class)
    fun decrypt(notificationPayload: String): String {
        val payload = Base64.decode(notificationPayload)
        // A payload shorter than 65 bytes makes copyOfRange throw before any key work runs.
        val first65 = payload.copyOfRange(0, 65)
        val last = payload.copyOfRange(65, payload.size)
        val senderPublicKey = parsePublicKey(first65)
        // This must be the pair whose public key was handed out through getPublicKeyPem, or the
        // derived key will not match the sender's.
        val keyPair = notificationKeyStore.getKeyPair()
        val privateKey = keyPair.private
        val shared = agree(senderPublicKey, privateKey)
        val aesKey = deriveAesKey(shared, first65)

        val iv = ByteArray(16) // All-zero IV; the payload carries no IV
        val data = aesDataCryptor.decryptGcm(SecretKeySpec(aesKey, "AES"), last, iv)
        return data.toString(Charsets.UTF_8)
    }

    fun getPublicKeyPem() : String {
        val publicKey = notificationKeyStore.getKeyPair().public
        return encodePem(publicKey)
    }

    fun getAlgorithmName(): String = "SHRP_ECC_AES_V1"

    /** Generates a one-time P-256 key pair so that every message gets its own AES key. */
    private fun generateEphemeralKeyPair(): KeyPair =
        EngineFactory.KEY_PAIR_GENERATOR.getInstance("EC").apply {
            initialize(EllipticCurves.getNistP256Params())
        }.generateKeyPair()

    /** Derives a 128-bit AES key: SHA-256 over the secret, counter 1 and the public key bytes, cut to 16 bytes. */
    private fun deriveAesKey(secret: ByteArray, last65: ByteArray): ByteArray {
        // Input is secret, then 00 00 00 01, then the point: 32 + 4 + 65 = 101 bytes for P-256.
        // Only the first 16 bytes of the 32-byte digest are kept.
        val input = secret + byteArrayOf(0, 0, 0, 1) + last65
        return MessageDigest.getInstance("SHA-256").digest(input).copyOfRange(0, 16)
    }

    @Throws(GeneralSecurityException::class)
    private fun parsePublicKey(keyBytes: ByteArray): PublicKey = EllipticCurves.getEcPublicKey(EllipticCurves.getNistP256Params(), EllipticCurves.PointFormatType.UNCOMPRESSED, keyBytes)

    /**
     * Software keys go through Tink. Private keys that are not ECPrivateKey, such as Keystore-held
     * ones, expose no key material, so agreement must run inside the AndroidKeyStore provider.
     */
    private fun agree(publicKey: PublicKey, privateKey: PrivateKey): ByteArray = when (privateKey) {
        is ECPrivateKey -> EllipticCurves.computeSharedSecret(privateKey, publicKey as ECPublicKey)
        else -> KeyAgreement.getInstance("ECDH", "AndroidKeyStore").apply {
            init(privateKey)
            doPhase(publicKey, true)
        }.generateSecret()
    }

    /** Strips PEM header, line separators and footer and decodes Base64 to DER bytes. */
    private fun decodePem(keyString: String): ByteArray {
        val stripHeader = keyString.replace("-----BEGIN PUBLIC KEY-----", "", false)
        val stripNewlines = stripHeader.replace(System.lineSeparator(), "", false)
        val stripFooter = stripNewlines.replace("-----END PUBLIC KEY-----", "", false)
        return Base64.decode(stripFooter)
    }

    /** Wraps Base64-encoded public key in PEM format with 64-char lines. */
    fun encodePem(publicKey: PublicKey): String {
        val key = Base64.encode(publicKey.encoded)
        val person = StringBuilder()
        person.append("-----BEGIN PUBLIC KEY-----" + System.lineSeparator())
        Splitter.fixedLength(64).split(key).forEach {
            person.append(it + System.lineSeparator())
        }
        person.append("-----END PUBLIC KEY-----")
        return person.toString()
    }

    companion object
}
