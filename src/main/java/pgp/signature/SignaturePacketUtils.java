package pgp.signature;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureSubpacketVector;

import org.pgpainless.algorithm.SignatureSubpacket;
import org.pgpainless.algorithm.SymmetricKeyAlgorithm;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bouncycastle.bcpg.sig.IssuerFingerprint;
import org.bouncycastle.bcpg.sig.IssuerKeyID;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.bcpg.sig.PreferredAlgorithms;
import org.bouncycastle.bcpg.sig.SignatureCreationTime;
import org.bouncycastle.bcpg.sig.SignatureExpirationTime;

import org.pgpainless.key.OpenPgpV4Fingerprint;

/**
 * This class provides utility methods to read subpackets of signatures.
 */
public abstract class SignaturePacketUtils
{
    /**
     * Arrays.asList gives a fixed-size view, so add and remove throw
     * UnsupportedOperationException.
     */
    public static List getSignatureList(PGPSignature signature)
    {
        return Arrays.asList(signature.getHashedSubPackets().toArray());
    }


    /**
     * Looks in the hashed area first, then the non-hashed area. Returns null when neither has one.
     */
    public static IssuerFingerprint getIssuerFingerprint(PGPSignature signature)
    {
        return (IssuerFingerprint) getSubpacket(signature, SignatureSubpacket.issuerFingerprint);
    }

    public static org.pgpainless.key.OpenPgpFingerprint getIssuerFingerprintKey(PGPSignature signature)
    {
        IssuerFingerprint f = getIssuerFingerprint(signature);

        if (f == null)
        {
            return null;
        }

        // Only the value 4 is turned into a key. Every other value gives null, the same as a
        // missing subpacket.
        switch (f.getKeyVersion())
        {
            case 4:
                return new OpenPgpV4Fingerprint(f.getFingerprint());
            default:
                return null;
        }
    }

    /**
     * Uses the same fallback as the fingerprint: the hashed area first, then the non-hashed area.
     */
    public static IssuerKeyID getIssuerKeyIdPacket(PGPSignature signature)
    {
        return (IssuerKeyID) getSubpacket(signature, SignatureSubpacket.issuerKeyId);
    }

    /**
     * Boxed Long, so that a missing subpacket can come back as null instead of a sentinel id.
     */
    public static Long getIssuerKeyId(PGPSignature signature)
    {
        IssuerKeyID p = getIssuerKeyIdPacket(signature);

        if (p == null)
        {
            return null;
        }

        return p.getKeyID();
    }

    /**
     * Reads only the hashed area. A key expiration time in the non-hashed area is ignored.
     */
    public static org.bouncycastle.bcpg.sig.KeyExpirationTime getKeyExpirationTimePacket(PGPSignature signature)
    {
        return (org.bouncycastle.bcpg.sig.KeyExpirationTime) getHashedSubpacket(signature, SignatureSubpacket.keyExpirationTime);
    }

    /**
     * Access to the expiration date for a key associated to the signature packet.
     *
     * @return the expiration date of the key, or null if the signature carries no key expiration time.
     */
    public static Date getKeyExpirationDate(PGPSignature signature, PGPPublicKey key)
    {
        // Throws on mismatching ids instead of returning a date computed against another key.
        if (signature.getKeyID() != key.getKeyID())
        {
            throw new IllegalArgumentException(
                    "Provided key (" + Long.toHexString(key.getKeyID()) + ")" +
                            " did not create the signature (" + Long.toHexString(signature.getKeyID()) + ")");
        }

        org.bouncycastle.bcpg.sig.KeyExpirationTime p = getKeyExpirationTimePacket(signature);
        if (p == null)
        {
            return null;
        }
        return org.pgpainless.signature.SignatureUtils.datePlusSeconds(key.getCreationTime(), p.getTime());
    }

    /**
     * Access to the key flag subpacket for the signature.
     *
     * @return the key flag subpacket associated with this signature.
     */
    public static KeyFlags getKeyFlagsPacket(PGPSignature signature)
    {
        // Only the hashed area is read, so key flags outside it are never seen.
        return (KeyFlags) getHashedSubpacket(signature, SignatureSubpacket.keyFlags);
    }

    /**
     * Hashed area only, as with the other preference and time subpackets below.
     */
    public static PreferredAlgorithms getPreferredSymmetricAlgorithmsPacket(PGPSignature signature)
    {
        return (PreferredAlgorithms) getHashedSubpacket(signature, SignatureSubpacket.preferredSymmetricAlgorithms);
    }


    public static org.bouncycastle.bcpg.sig.RevocationReason getRevocationReasonPacket(PGPSignature signature)
    {
        return (org.bouncycastle.bcpg.sig.RevocationReason) getHashedSubpacket(signature, SignatureSubpacket.revocationReason);
    }

    public static SignatureCreationTime getSignatureCreationTimePacket(PGPSignature signature)
    {
        return (SignatureCreationTime) getHashedSubpacket(signature, SignatureSubpacket.signatureCreationTime);
    }


    public static SignatureExpirationTime getSignatureExpirationTimePacket(PGPSignature signature)
    {
        return (SignatureExpirationTime) getHashedSubpacket(signature, SignatureSubpacket.signatureExpirationTime);
    }


    /**
     * Return the date at which the signature expires.
     *
     * @return the expiration date, or null if the signature carries no expiration time.
     */
    public static Date getSignatureExpirationDate(PGPSignature signature)
    {
        SignatureExpirationTime p = getSignatureExpirationTimePacket(signature);
        if (p == null)
        {
            return null;
        }

        return org.pgpainless.signature.SignatureUtils.datePlusSeconds(signature.getCreationTime(), p.getTime());
    }

    /**
     * Returns the last sub-packet of the passed in type from the given sub-packet vector, or null if there is none.
     */
    public static org.bouncycastle.bcpg.SignatureSubpacket getLastSubpacket(PGPSignatureSubpacketVector packets, SignatureSubpacket type)
    {
        // A null area is treated as empty, so callers need no null check before calling.
        if (packets == null)
        {
            return null;
        }

        org.bouncycastle.bcpg.SignatureSubpacket[] subPackets = packets.getSubpackets(type.getCode());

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
    private static org.bouncycastle.bcpg.SignatureSubpacket getHashedSubpacket(PGPSignature signature, SignatureSubpacket type)
    {
        return getLastSubpacket(signature.getHashedSubPackets(), type);
    }

    /**
     * Returns the last sub-packet of the passed in type from the hashed sub-packets area,
     * falling back to the non-hashed sub-packets area.
     */
    private static org.bouncycastle.bcpg.SignatureSubpacket getSubpacket(PGPSignature signature, SignatureSubpacket type)
    {
        // A hashed match always takes precedence over any non-hashed one of the same type.
        org.bouncycastle.bcpg.SignatureSubpacket packet = getHashedSubpacket(signature, type);

        if (packet != null)
        {
            return packet;
        }

        return getUnhashedSubpacket(signature, type);
    }


    /**
     * A null signature and a missing key flags subpacket both give null, not an empty list.
     */
    public static List getKeyFlagList(PGPSignature signature)
    {
        if (signature == null)
        {
            return null;
        }

        KeyFlags keyFlags = getKeyFlagsPacket(signature);
        if (keyFlags == null)
        {
            return null;
        }

        return org.pgpainless.algorithm.KeyFlag.fromBitmask(keyFlags.getFlags());
    }

    /**
     * Never returns null; an absent packet gives an empty set. Unlike getKeyFlagList, this method
     * does not check signature for null.
     */
    public static Set getPreferredSymmetricAlgorithmSet(PGPSignature signature)
    {
        // LinkedHashSet keeps the packet order and drops repeated ids.
        Set ret = new LinkedHashSet();
        PreferredAlgorithms p = getPreferredSymmetricAlgorithmsPacket(signature);

        if (p != null)
        {
            for (int algId : p.getPreferences())
            {
                SymmetricKeyAlgorithm alg = SymmetricKeyAlgorithm.fromId(algId);
                // Ids that SymmetricKeyAlgorithm.fromId does not map are skipped rather than added as null.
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
    private static org.bouncycastle.bcpg.SignatureSubpacket getUnhashedSubpacket(PGPSignature signature, SignatureSubpacket type)
    {
        return getLastSubpacket(signature.getUnhashedSubPackets(), type);
    }

}
