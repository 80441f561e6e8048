// Stand-in for the PDF SDK's scroll mode (R8 name bf.d_2), the SDK not being served here: page by
// page, or one continuous strip.
package bf;

public enum d_2 {
    PER_PAGE,
    CONTINUOUS
}
