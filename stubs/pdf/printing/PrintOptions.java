// Stand-in for the PDF SDK's print options, under the name that the decompiled DocumentPrintDialog
// of the tree uses (printing.PrintOptions); the SDK is not served here. It carries the options that
// the print dialog was confirmed with.
package printing;

import com.pspdfkit.document.sharing.SharingOptions;

public final class PrintOptions {

    private final SharingOptions sharingOptions;

    public PrintOptions(SharingOptions sharingOptions) {
        this.sharingOptions = sharingOptions;
    }

    public SharingOptions getSharingOptions() {
        return sharingOptions;
    }
}
