// Stand-in for the PDF SDK's scroll mode, under the name that the decompiled configuration of the
// tree uses (page.ScrollMode); the SDK is not served here.
package page;

public enum ScrollMode {
    AUTO
}
