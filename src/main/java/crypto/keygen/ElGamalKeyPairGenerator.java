/*
 * Generates an elliptic-curve key pair. generateKeyPair draws a random private scalar below the
 * curve order n, redrawing until the scalar is at least one and its NAF weight reaches a quarter
 * of n's bit length, then multiplies the base point G by it. init supplies the domain parameters
 * and the random source, kept in two package-private fields that stay null until init runs.
 */
package crypto.keygen;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.WNafUtil;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

public class ElGamalKeyPairGenerator implements ECConstants
{
    ECDomainParameters param;
    SecureRandom random;

    protected ECMultiplier createCalculator()
    {
        return new org.bouncycastle.math.ec.FixedPointCombMultiplier();
    }

    public org.bouncycastle.crypto.AsymmetricCipherKeyPair generateKeyPair()
    {
        BigInteger p, x;

        p = param.getN();
        int bits = p.bitLength();
        // For a 256-bit order, minWeight is 64.
        int minWeight = bits >>> 2;

        // draw until the value lies in [b, p) and its weight reaches a quarter of the bit length
        for (;;)
        {
            x = org.bouncycastle.util.BigIntegers.createRandomBigInteger(bits, random);

            // createRandomBigInteger returns values in [0, 2^bits), so zero and any value at or
            // above n are redrawn.
            if (x.compareTo(ECConstants.ONE) < 0
                || x.compareTo(p) >= 0)
            {
                continue;
            }

            if (WNafUtil.getNafWeight(x) >= minWeight)
            {
                break;
            }
        }

        // A new multiplier is made on each call; subclasses can override createCalculator to
        // change it.
        ECPoint y = createCalculator().multiply(param.getG(), x);

        return new org.bouncycastle.crypto.AsymmetricCipherKeyPair(new ECPublicKeyParameters(y, param), new ECPrivateKeyParameters(x, param));
    }

    /**
     * Must run before generateKeyPair. A param that is not an ECKeyGenerationParameters makes the cast throw
     * ClassCastException.
     */
    public void init(
            KeyGenerationParameters param)
    {
        ECKeyGenerationParameters ELGParam = (ECKeyGenerationParameters)param;

        this.random = ELGParam.getRandom();
        this.param = ELGParam.getDomainParameters();
    }
}
