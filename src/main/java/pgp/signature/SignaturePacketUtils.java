package pgp.signature;

import Lk.p_2;
import Lk.v_2;
import Lk.x_2;

import hl.g_2;
import hl.j_2;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lk.F_2;

import nk.e_2;
import nk.f_2;
import nk.h_2;
import nk.k_2;
import nk.q_2;
import nk.r_2;

import nl.b_2;

/**
 * This class provides utility methods to read subpackets of signatures.
 */
public abstract class SignaturePacketUtils
{
    /**
     * Arrays.asList gives a fixed-size view, so add and remove throw
     * UnsupportedOperationException.
     */
    public static List getSignatureList(v_2 signature)
    {
        return Arrays.asList(signature.i().b());
    }


    /**
     * Looks in the hashed area first, then the non-hashed area. Returns null when neither has one.
     */
    public static e_2 getIssuerFingerprint(v_2 signature)
    {
        return (e_2) getSubpacket(signature, g_2.issuerFingerprint);
    }

    public static nl.a_2 getIssuerFingerprintKey(v_2 signature)
    {
        e_2 f = getIssuerFingerprint(signature);

        if (f == null)
        {
            return null;
        }

        // Only the value 4 is turned into a key. Every other value gives null, the same as a
        // missing subpacket.
        switch (f.f())
        {
            case 4:
                return new b_2(f.e());
            default:
                return null;
        }
    }

    /**
     * Uses the same fallback as the fingerprint: the hashed area first, then the non-hashed area.
     */
    public static f_2 getIssuerKeyIdPacket(v_2 signature)
    {
        return (f_2) getSubpacket(signature, g_2.issuerKeyId);
    }

    /**
     * Boxed Long, so that a missing subpacket can come back as null instead of a sentinel id.
     */
    public static Long getIssuerKeyId(v_2 signature)
    {
        f_2 p = getIssuerKeyIdPacket(signature);

        if (p == null)
        {
            return null;
        }

        return p.e();
    }

    /**
     * Reads only the hashed area. A key expiration time in the non-hashed area is ignored.
     */
    public static nk.g_2 getKeyExpirationTimePacket(v_2 signature)
    {
        return (nk.g_2) getHashedSubpacket(signature, g_2.keyExpirationTime);
    }

    /**
     * Access to the expiration date for a key associated to the signature packet.
     *
     * @return the expiration date of the key, or null if the signature carries no key expiration time.
     */
    public static Date getKeyExpirationDate(v_2 signature, p_2 key)
    {
        // Throws on mismatching ids instead of returning a date computed against another key.
        if (signature.k() != key.e())
        {
            throw new IllegalArgumentException(
                    "Provided key (" + Long.toHexString(key.e()) + ")" +
                            " did not create the signature (" + Long.toHexString(signature.k()) + ")");
        }

        nk.g_2 p = getKeyExpirationTimePacket(signature);
        if (p == null)
        {
            return null;
        }
        return sl.a_2.a(key.c(), p.e());
    }

    /**
     * Access to the key flag subpacket for the signature.
     *
     * @return the key flag subpacket associated with this signature.
     */
    public static h_2 getKeyFlagsPacket(v_2 signature)
    {
        // Only the hashed area is read, so key flags outside it are never seen.
        return (h_2) getHashedSubpacket(signature, g_2.keyFlags);
    }

    /**
     * Hashed area only, as with the other preference and time subpackets below.
     */
    public static k_2 getPreferredSymmetricAlgorithmsPacket(v_2 signature)
    {
        return (k_2) getHashedSubpacket(signature, g_2.preferredSymmetricAlgorithms);
    }


    public static nk.p_2 getRevocationReasonPacket(v_2 signature)
    {
        return (nk.p_2) getHashedSubpacket(signature, g_2.revocationReason);
    }

    public static q_2 getSignatureCreationTimePacket(v_2 signature)
    {
        return (q_2) getHashedSubpacket(signature, g_2.signatureCreationTime);
    }


    public static r_2 getSignatureExpirationTimePacket(v_2 signature)
    {
        return (r_2) getHashedSubpacket(signature, g_2.signatureExpirationTime);
    }


    /**
     * Return the date at which the signature expires.
     *
     * @return the expiration date, or null if the signature carries no expiration time.
     */
    public static Date getSignatureExpirationDate(v_2 signature)
    {
        r_2 p = getSignatureExpirationTimePacket(signature);
        if (p == null)
        {
            return null;
        }

        return sl.a_2.a(signature.f(), p.e());
    }

    /**
     * Returns the last sub-packet of the passed in type from the given sub-packet vector, or null if there is none.
     */
    public static F_2 getLastSubpacket(x_2 packets, g_2 type)
    {
        // A null area is treated as empty, so callers need no null check before calling.
        if (packets == null)
        {
            return null;
        }

        F_2[] subPackets = packets.d(type.c());

        if (subPackets.length == 0)
        {
            return null;
        }

        // When a type occurs more than once, the last occurrence wins.
        return subPackets[subPackets.length - 1];
    }

    /**
     * Returns the last sub-packet of the passed in type that appears in the hashed sub-packets area.
     */
    private static F_2 getHashedSubpacket(v_2 signature, g_2 type)
    {
        return getLastSubpacket(signature.i(), type);
    }

    /**
     * Returns the last sub-packet of the passed in type from the hashed sub-packets area,
     * falling back to the non-hashed sub-packets area.
     */
    private static F_2 getSubpacket(v_2 signature, g_2 type)
    {
        // A hashed match always takes precedence over any non-hashed one of the same type.
        F_2 packet = getHashedSubpacket(signature, type);

        if (packet != null)
        {
            return packet;
        }

        return getUnhashedSubpacket(signature, type);
    }


    /**
     * A null signature and a missing key flags subpacket both give null, not an empty list.
     */
    public static List getKeyFlagList(v_2 signature)
    {
        if (signature == null)
        {
            return null;
        }

        h_2 keyFlags = getKeyFlagsPacket(signature);
        if (keyFlags == null)
        {
            return null;
        }

        return hl.e_2.a(keyFlags.e());
    }

    /**
     * Never returns null; an absent packet gives an empty set. Unlike getKeyFlagList, this method
     * does not check signature for null.
     */
    public static Set getPreferredSymmetricAlgorithmSet(v_2 signature)
    {
        // LinkedHashSet keeps the packet order and drops repeated ids.
        Set ret = new LinkedHashSet();
        k_2 p = getPreferredSymmetricAlgorithmsPacket(signature);

        if (p != null)
        {
            for (int algId : p.e())
            {
                j_2 alg = j_2.a(algId);
                // Ids that j_2.a does not map are skipped rather than added as null.
                if (alg != null)
                {
                    ret.add(alg);
                }
            }
        }
        return ret;
    }

    /**
     * Returns the last sub-packet of the passed in type that appears in the non-hashed sub-packets area.
     */
    private static F_2 getUnhashedSubpacket(v_2 signature, g_2 type)
    {
        return getLastSubpacket(signature.n(), type);
    }

}
