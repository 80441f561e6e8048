// Stand-in for the PDF SDK's page mode (R8 name bf.b_2), the SDK not being served here.
package bf;

public enum b_2 {
    /** Each page shown on its own. */
    SINGLE
}
