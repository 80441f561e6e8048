// Stand-in for the PDF SDK's thumbnail bar mode (R8 name Ye.e_2), the SDK not being served here:
// a floating bar is raised over the page, a pinned one lies flat on its background.
package Ye;

public enum e_2 {
    THUMBNAIL_BAR_MODE_FLOATING,
    THUMBNAIL_BAR_MODE_PINNED
}
