// Stand-in for the PDF SDK's annotation reply setting, under the name that the decompiled
// configuration of the tree uses (reply.AnnotationReplyFeatures); the SDK is not served here.
package reply;

public enum AnnotationReplyFeatures {
    ENABLED
}
