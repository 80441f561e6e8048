// Stand-in for the PDF SDK's marker of annotations drawn as strokes, under the name that the
// decompiled InkAnnotation of the tree implements (annotation.StrokeHolder); the SDK is not served
// here.
package annotation;

public interface StrokeHolder {
}
