// Stand-in for the PDF SDK's signature storage mode, under the name that the decompiled configuration
// of the tree uses (signature.SignatureStorageMode); the SDK is not served here.
package signature;

public enum SignatureStorageMode {
    IF_AVAILABLE
}
