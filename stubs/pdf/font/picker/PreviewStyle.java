// Stand-in for the PDF SDK's preview style of line-end pictures, in the package of the decompiled
// font picker of the tree (font.picker.PreviewStyle); the SDK is not served here.
package font.picker;

public enum PreviewStyle {
    DEFAULT
}
