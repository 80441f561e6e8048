// Stand-in for the PDF SDK's annotation save mode, under the name that the decompiled configuration
// of the tree uses (signature.AnnotationSaveMode); the SDK is not served here.
package signature;

public enum AnnotationSaveMode {
    SAVE_IF_SELECTED
}
