/*
 * Service names map to the nested classes, and Store, Generator and PairGenerator all share the
 * two maps in the companion object, keyed by alias. A generator learns its alias only from the
 * spec given to its init, so that init must come before generating. The generated key then sits in
 * the map, where getKey or getCertificate for that alias finds it. use removes the provider and
 * empties both maps once its block ends, so no key outlives one test.
 */
package testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactorySpi
import javax.crypto.spec.SecretKeySpec

/**
 * Robolectric has no "AndroidKeyStore". This provider of that name keeps AES keys and EC key pairs
 * in memory, so code that creates a key there and ciphers with it runs in a test: [use] installs it
 * around a block.
 */
class SoftwareKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    /**
     * Each entry maps "type.algorithm" to a class name that the JCA instantiates by reflection, so
     * each SPI is a nested, not inner, class with a no-argument constructor.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
        put("KeyPairGenerator.EC", PairGenerator::class.java.name)
        put("SecretKeyFactory.AES", Factory::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = certificates[alias]
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Both maps lose the alias, so a pair's certificate goes with its private key; an unknown
         * alias changes nothing.
         */
        override fun engineDeleteEntry(alias: String) { keys.remove(alias); certificates.remove(alias) }
        /**
         * Only key aliases count, here and in size and containsAlias; a certificate is reached
         * only through engineGetCertificate, under its private key's alias.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading reads nothing and keeps the entries, so the usual load(null) before use leaves
         * the store as it was.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // KeyGenParameterSpec, read by name: the sandbox's class may not be the one this provider sees.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        /**
         * Each call makes 32 random bytes, a 256-bit AES key, and stores that same object under
         * the current alias, replacing any earlier key there.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    /** An EC pair made in software: the private key under the alias, the public one in its "certificate". */
    class PairGenerator : KeyPairGeneratorSpi() {
        private var alias = ""
        /**
         * Made on first use, from the first other installed provider offering EC; this one is
         * skipped so the call doesn't come back here, and it throws when there is none.
         */
        private val generator by lazy { KeyPairGenerator.getInstance("EC", Security.getProviders("KeyPairGenerator.EC").first { it !is SoftwareKeyStore }) }
        override fun initialize(keysize: Int, random: SecureRandom?) = generator.initialize(keysize, random)
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            // The real generator gets the spec's own AlgorithmParameterSpec, read by name like the
            // alias.
            generator.initialize(params.javaClass.getMethod("getAlgorithmParameterSpec").invoke(params) as AlgorithmParameterSpec, random)
        }
        override fun generateKeyPair(): KeyPair = generator.generateKeyPair().also { pair ->
            keys[alias] = pair.private
            // The certificate carries only the public key, so getCertificate(alias).publicKey
            // gives back the pair's public key.
            certificates[alias] = object : Certificate("X.509") {
                override fun getPublicKey() = pair.public
                override fun getEncoded() = pair.public.encoded
                override fun verify(key: PublicKey) = Unit
                override fun verify(key: PublicKey, sigProvider: String) = Unit
                // alias is the generator's field, read when toString runs, so a later init with
                // another alias changes this text.
                override fun toString() = "certificate of $alias"
            }
        }
    }

    /** Its keys are plain software keys: like the platform's factory for a key it can't describe as KeyInfo, it refuses. */
    class Factory : SecretKeyFactorySpi() {
        override fun engineGenerateSecret(keySpec: KeySpec): SecretKey = throw InvalidKeySpecException("software key store")
        override fun engineGetKeySpec(key: SecretKey, keySpec: Class<*>): KeySpec = throw InvalidKeySpecException("software key store")
        override fun engineTranslateKey(key: SecretKey): SecretKey = key
    }

    companion object {
        /**
         * These maps are shared by every Store and generator instance, not kept per provider, and
         * are concurrent so other threads reach them without locking.
         */
        private val keys = ConcurrentHashMap<String, Key>()
        private val certificates = ConcurrentHashMap<String, Certificate>()

        fun <T> use(block: () -> T): T {
            // addProvider appends at the lowest priority and adds nothing if a provider of this
            // name is already installed.
            Security.addProvider(SoftwareKeyStore())
            try {
                return block()
            } finally {
                // This runs even when the block throws; a nested use would remove the provider and
                // clear the keys before the outer block ends.
                Security.removeProvider("AndroidKeyStore")
                keys.clear()
                certificates.clear()
            }
        }
    }
}
