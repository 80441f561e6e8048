// Stand-in for the PDF SDK's page mode, under the name that the decompiled configuration of the tree
// uses (page.PageMode); the SDK is not served here.
package page;

public enum PageMode {
    PER_PAGE
}
