// Stand-in for the PDF SDK's ways to create a signature, under the name that the decompiled
// configuration of the tree uses (signature.SignatureCreationMode); the SDK is not served here.
package signature;

public enum SignatureCreationMode {
    DRAW,
    IMAGE,
    TYPE
}
