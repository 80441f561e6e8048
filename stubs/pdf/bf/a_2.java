// Stand-in for the PDF SDK's page fit mode (R8 name bf.a_2), the SDK not being served here.
package bf;

public enum a_2 {
    /** The whole page fits the view. */
    FIT_TO_SCREEN
}
