// Stand-in for the PDF SDK's document permissions (R8 name kf.b_2), the SDK not being served here.
package kf;

public enum b_2 {
    /** Content may be copied out of the document. */
    EXTRACT
}
