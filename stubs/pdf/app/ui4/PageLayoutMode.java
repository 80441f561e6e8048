// Stand-in for the PDF SDK's page layout mode, under the name that the decompiled configuration of
// the tree uses (app.ui4.PageLayoutMode); the SDK is not served here.
package app.ui4;

public enum PageLayoutMode {
    DEFAULT
}
