package app.pgp;

import org.pgpainless.algorithm.CompressionAlgorithm;
import org.pgpainless.algorithm.HashAlgorithm;
import org.pgpainless.algorithm.PublicKeyAlgorithm;
import org.pgpainless.algorithm.SignatureType;
import org.pgpainless.algorithm.StreamEncoding;
import org.pgpainless.algorithm.SymmetricKeyAlgorithm;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.bouncycastle.bcpg.BCPGInputStream;

/**
 * Wraps the input in a 16384-byte buffer and, before any caller reads, peeks at the first bytes to
 * tell an ASCII-armored PGP header from a binary packet. The stream is reset afterwards, so
 * readers still see every byte from the start.
 */
public class PgpArmorDetectingStream extends BufferedInputStream
{
  /**
   * Armor prefix. Matching it is enough to set armored, and packet parsing is then skipped.
   */
  private static final byte[] pgpHeader = ("-----BEGIN PGP ").getBytes(Charset.forName("UTF8"));
  private boolean armored = false;
  private boolean hasPacket;
  private boolean hasKey;
  private final int bufferLength;
  private final byte[] buffer;

  /**
   * Creates a <code>PgpArmorDetectingStream</code> based on the specified
   * underlying input stream. The input stream is inspected to see if it matches
   * a PGP binary format.
   *
   * @param in the underlying input stream
   * @throws IOException if fails read input
   */
  public PgpArmorDetectingStream(InputStream in) throws IOException {
      this(in, true);
  }

  /**
   * Creates a <code>PgpArmorDetectingStream</code> based on the specified
   * underlying input stream. If enabled, the input stream is inspected to see
   * if it matches a PGP binary format.
   *
   * @param in the underlying input stream
   * @param enabled whether the input stream is inspected
   * @throws IOException if fails read input
   */
  public PgpArmorDetectingStream(InputStream in, boolean enabled) throws IOException {
      // Buffer size, mark limit and peek array are all 16384. The mark must be set before the read
      // so that reset() can rewind over everything peeked.
      super(in, 16384);
      mark(16384);
      this.buffer = new byte[16384];
      // This is -1 on an empty stream. A single read may also return fewer bytes than exist, and
      // only those bytes are inspected.
      this.bufferLength = read(buffer);
      reset();
      // With inspection off, every flag stays false.
      if(enabled)
        inspect();
  }

  /**
   * Tells whether the stream starts with a PGP armor header.
   *
   * @return true|false if armored
   */
  public boolean isArmored() {
      return armored;
  }

  private boolean hasPgpHeader() {
    if (matchesPrefix(buffer, pgpHeader, bufferLength)) {
      armored = true;
      return true;
    }

    return false;
  }

    /**
     * Parses the buffered bytes as a PGP packet.
     *
     * @throws IOException I/O error while parsing
     */
    private void parsePackets() throws IOException {
        if (bufferLength == -1) {
            return; // nothing was read, no way to parse
        }

        // Only the first packet in the peeked bytes is examined.
        final var bis = new ByteArrayInputStream(buffer, 0, bufferLength);
        parsePacket(bis);
    }

    private void inspect() throws IOException {
        if (hasPgpHeader()) {
            return;
        } else {
            parsePackets();
        }
    }

    private void parsePacket(ByteArrayInputStream bis) throws IOException {
        // The first byte must have its high bit set to be a packet tag. A -1 or a clear bit ends
        // the check with no flag set.
        int tag = bis.read();
        if ((tag < 0) || (tag & 0x80) == 0)
            return;

        // Read packet length
        boolean oldPacketFormat = (tag & 0x40) == 0;
        int packetTag;
        int bodyLen;

        if (oldPacketFormat) {
            packetTag = (tag & 0x3F) >> 2;

            switch (tag & 0x03) {
                case 0:
                    bodyLen = bis.read();
                    break;
                case 1:
                    // A missing byte reads as -1 and makes the result negative, which the check
                    // below rejects.
                    bodyLen = (bis.read() << 8) | bis.read();
                    break;
                case 2:
                    // A first length byte of 0x80 or more also yields a negative value and ends
                    // the check.
                    bodyLen = (bis.read() << 24) | (bis.read() << 16) | (bis.read() << 8)
                            | bis.read();
                    break;
                case 3:
                    // Indeterminate length, so the body is not measured.
                    bodyLen = 0;
                    break;
                default:
                    return;
            }
        } else {
            // The new format keeps the tag in the low six bits.
            packetTag = tag & 0x3F;

            int bodyLen1 = bis.read();
            // A first length byte of -1 (no data) lands here and is rejected below as negative.
            if (bodyLen1 < 192) {
                bodyLen = bodyLen1;
            } else if (bodyLen1 <= 223) {
                int bodyLen2 = bis.read();
                // Two-byte form. A first byte of 200 and a second of 10 give (8 << 8) + 10 + 192 =
                // 2250.
                bodyLen = ((bodyLen1 - 192) << 8) + bodyLen2 + 192;
            } else if (bodyLen1 == 255) {
                bodyLen = (bis.read() << 24) | (bis.read() << 16) | (bis.read() << 8) | bis.read();
            } else {
                // Values 224 to 254 give a partial length, a power of two: 224 gives 1 and 226
                // gives 4.
                bodyLen = 1 << (bodyLen1 & 0x1F);
            }
        }
        if (bodyLen < 0) {
            return;
        }

        BCPGInputStream bcpgIn = new BCPGInputStream(bis);
        // Tags follow OpenPGP packet numbering. Each case reads just enough header to check
        // version and algorithm, and a null lookup result or an unexpected version returns with
        // the flags unchanged.
        switch (packetTag) {
            case 0:
                return;
            case 1:
                // Versions 1 to 5 are accepted. The eight bytes after the version are the key ID,
                // followed by the public-key algorithm.
                int vs = bcpgIn.read();
                if (vs > 0 && vs <= 5) {
                    for (int i = 0; i < 8; i++)
                        bcpgIn.read();
                    int pka = bcpgIn.read();
                    if (PublicKeyAlgorithm.fromId(pka) == null)
                        return;
                    hasPacket = true;
                    hasKey = true;
                }
                return;
            case 2:
                int version = bcpgIn.read();
                int typeId;
                // Versions 2 and 3 carry one extra byte before the signature type, while 4 and 5
                // have the type right after the version.
                if (version == 2 || version == 3) {
                    bcpgIn.read();
                    typeId = bcpgIn.read();
                } else if (version == 4 || version == 5) {
                    typeId = bcpgIn.read();
                } else {
                    return;
                }
                try {
                    SignatureType.valueOf(typeId);
                } catch (IllegalArgumentException e) {
                    return; // unknown type id
                }
                hasPacket = true;
                return;
            case 3:
                if (bcpgIn.read() != 4)
                    return;
                int pka3 = bcpgIn.read();
                if (SymmetricKeyAlgorithm.fromId(pka3) == null)
                    return;
                hasPacket = true;
                hasKey = true;
                return;
            case 4:
                if (bcpgIn.read() != 3)
                    return;
                int typeId2 = bcpgIn.read();
                try {
                    SignatureType.valueOf(typeId2);
                } catch (IllegalArgumentException e) {
                    return; // unknown type id
                }
                if (HashAlgorithm.fromId(bcpgIn.read()) == null)
                    return;
                if (PublicKeyAlgorithm.fromId(bcpgIn.read()) == null)
                    return;
                hasPacket = true;
                hasKey = true;
                return;
            case 5:
            case 6:
            case 7:
            case 14:
                // Version, then a four-byte creation time, which is skipped.
                int v2 = bcpgIn.read();
                for (int i = 0; i < 4; i++)
                    bcpgIn.read();
                if (v2 == 3) { // v3 carries a two byte validity period
                    int etime1 = bcpgIn.read();
                    int etime2 = bcpgIn.read();
                    // This is negative only if a byte was missing, since each byte that is present
                    // is 0 to 255.
                    long etm = (etime1 << 8) | etime2;
                    if (etm < 0)
                        return;
                } else if (v2 != 4 && v2 != 5) { // not v3, v4 or v5
                    return;
                }
                int pka2 = bcpgIn.read();
                if (PublicKeyAlgorithm.fromId(pka2) == null)
                    return;
                // Key packets set hasPacket only, not hasKey.
                hasPacket = true;
                return;
            case 8:
                int ca = bcpgIn.read();
                if (CompressionAlgorithm.fromId(ca) == null)
                    return;
                hasPacket = true;
                hasKey = true;
                return;
            case 9:
                hasPacket = true;
                return;
            case 10:
                byte[] marker = new byte[3];
                // Marker packets must contain the “PGP”
                bcpgIn.readFully(marker);
                if (marker[0] == 'P' && marker[1] == 'G' && marker[2] == 'P')
                    hasPacket = true;
                return;
            case 11:
                int ma = bcpgIn.read();
                if (StreamEncoding.fromCode(ma) == null)
                    return;
                hasPacket = true;
                hasKey = true;
                return;
            case 12:
            case 13:
            case 17:
                // Trust, user ID and user attribute packets fall through to set hasPacket after
                // the switch.
                break;
            case 18:
                int initV = bcpgIn.read();
                if (initV != 1) {
                    return;
                }
                hasKey = true;
                hasPacket = true;
                return;
            case 19:
                byte[] data = new byte[20];
                bcpgIn.readFully(data);
                hasPacket = true;
                return;
            // Private or experimental tags leave both flags as they were.
            case 60:
            case 61:
            case 62:
            case 63:
                return;
            default:
                // Unknown tags clear hasPacket explicitly.
                hasPacket = false;
                return;
        }
        hasPacket = true;
    }

    /**
     * Checks whether the data, after any leading whitespace, starts with the prefix.
     *
     * @param data      bytes to check
     * @param prefix    prefix to match
     * @param length    number of valid bytes in data, -1 if none were read
     *
     * @return  true if matches, false if does not or no data
     */
    private boolean matchesPrefix(byte[] data, byte[] prefix, int length) {
        // Only the first non-whitespace position is tried. A mismatch there, an all-whitespace
        // buffer or no data returns false.
        if(length == -1)
            return false;
        int i = 0;
        for (; i < length; i++) {
            if (Character.isWhitespace(data[i])) // skip leading whitespace
                continue;
            if (prefix.length + i > data.length)
                return false; // not enough data
            for (int j = 0; j < prefix.length; j++) {
                if (data[i + j] != prefix[j]) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }
}
