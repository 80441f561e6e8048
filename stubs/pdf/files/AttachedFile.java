// Stand-in for the PDF SDK's file embedded in a document, under the name that the decompiled
// FileAttachmentAnnotation of the tree uses (files.AttachedFile); the SDK is not served here.
package files;

public final class AttachedFile {

    private final String name;

    public AttachedFile(String name) {
        this.name = name;
    }
}
