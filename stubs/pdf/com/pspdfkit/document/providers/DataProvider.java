// Stand-in for the PDF SDK's data provider interface (the SDK is not served here): a source of a
// document's bytes that is not a plain file, such as a decrypting one (kf.d_2 takes it).
package com.pspdfkit.document.providers;

public interface DataProvider {

    /** Size of the whole document in bytes. */
    long getSize();

    /** Reads up to size bytes starting at offset. */
    byte[] read(long size, long offset);
}
