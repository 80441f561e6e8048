// Stand-in for the PDF SDK's annotation types, under the name that the decompiled annotation classes
// of the tree use (annotation.AnnotationType); the SDK is not served here.
package annotation;

public enum AnnotationType {
    CIRCLE,
    FILE,
    HIGHLIGHT,
    INK,
    LINE,
    LINK,
    POLYGON,
    POLYLINE
}
