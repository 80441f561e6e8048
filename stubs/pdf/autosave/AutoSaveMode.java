// Stand-in for the PDF SDK's auto-save mode, under the name that the decompiled configuration of the
// tree uses (autosave.AutoSaveMode); the SDK is not served here.
package autosave;

public enum AutoSaveMode {
    AUTOMATIC
}
