// Stand-in for the PDF SDK's scroll direction, under the name that the decompiled configuration of
// the tree uses (page.Orientation); the SDK is not served here.
package page;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
