/*
 * Generates an X25519 key pair: the private key is drawn from the random source that init stores,
 * and the public key is derived from that private key.
 */
package crypto.keygen;

import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public class SimpleKeyPairGenerator
{
    /**
     * Null until init runs.
     */
    private SecureRandom random;

    public org.bouncycastle.crypto.AsymmetricCipherKeyPair generateKeyPair()
    {
        X25519PrivateKeyParameters rsa = new X25519PrivateKeyParameters(random);

        X25519PublicKeyParameters rsaPub = rsa.generatePublicKey();

        // The pair is built with the public key first and the private key second.
        return new org.bouncycastle.crypto.AsymmetricCipherKeyPair(rsaPub, rsa);
    }

    /**
     * Must run before generateKeyPair, which hands this random to the X25519PrivateKeyParameters constructor.
     */
    public void init(KeyGenerationParameters param)
    {
        this.random = param.getRandom();
    }
}
