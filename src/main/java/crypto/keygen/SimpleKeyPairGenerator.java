package crypto.keygen;

import java.security.SecureRandom;

import ok.n_2;

import yk.B_2;
import yk.C_2;

public class SimpleKeyPairGenerator
{
    private SecureRandom random;

    public ok.b_2 generateKeyPair()
    {
        B_2 rsa = new B_2(random);

        C_2 rsaPub = rsa.b();

        return new ok.b_2(rsaPub, rsa);
    }

    /**
     * Must run before generateKeyPair, which hands this random to the B_2 constructor.
     */
    public void init(n_2 param)
    {
        this.random = param.a();
    }
}
