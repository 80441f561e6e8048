// Stand-in for the PDF SDK's annotation types, under the name that the decompiled configuration of
// the tree uses (annotations.AnnotationType); the SDK is not served here.
package annotations;

public enum AnnotationType {
    CIRCLE,
    FILE,
    FREETEXT,
    HIGHLIGHT,
    INK,
    LINE,
    LINK,
    NOTE,
    POLYGON,
    POLYLINE,
    SOUND,
    STAMP,
    INSTANT_COMMENT_MARKER,
    INSTANT_HIGHLIGHT_COMMENT
}
