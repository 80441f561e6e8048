package crypto.keygen;

import Ck.d_2;
import Ck.h_2;
import Ck.i_2;
import Ck.x_2;

import java.math.BigInteger;
import java.security.SecureRandom;

import ok.n_2;

import yk.k_2;
import yk.m_2;
import yk.p_2;
import yk.q_2;

public class ElGamalKeyPairGenerator implements d_2
{
    k_2 param;
    SecureRandom random;

    protected h_2 createCalculator()
    {
        return new Ck.k_2();
    }

    public ok.b_2 generateKeyPair()
    {
        BigInteger p, x;

        p = param.e();
        int bits = p.bitLength();
        // bits >>> 2 is a quarter of the bit length rounded down, e.g. 2048 bits gives 512.
        int minWeight = bits >>> 2;

        // draw until the value lies in [b, p) and its weight reaches a quarter of the bit length
        for (;;)
        {
            // A fresh value is drawn on each pass, and the loop has no iteration limit.
            x = Pk.b_2.d(bits, random);

            if (x.compareTo(d_2.b) < 0
                || x.compareTo(p) >= 0)
            {
                continue;
            }

            if (x_2.h(x) >= minWeight)
            {
                break;
            }
        }

        // Reached only once x has passed both checks in the loop above.
        i_2 y = createCalculator().a(param.b(), x);

        return new ok.b_2(new q_2(y, param), new p_2(x, param));
    }

    /**
     * Must run before generateKeyPair. A param that is not an m_2 makes the cast throw
     * ClassCastException.
     */
    public void init(
            n_2 param)
    {
        m_2 ELGParam = (m_2)param;

        this.random = ELGParam.a();
        this.param = ELGParam.b();
    }
}
