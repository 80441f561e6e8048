/*
 * Get and set access to three byte arrays: an IV, a key and a salt.
 */
package app.encryption;

public interface KeyHolder {

    byte[] getIv();

    byte[] getKey();

    byte[] getSalt();

    void setIv(byte[] bArr);

    void setKey(byte[] bArr);

    void setSalt(byte[] bArr);

}
