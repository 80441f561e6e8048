// Stand-in for the PDF SDK's page fit mode, under the name that the decompiled configuration of the
// tree uses (page.FitMode); the SDK is not served here.
package page;

public enum FitMode {
    FIT_TO_SCREEN
}
