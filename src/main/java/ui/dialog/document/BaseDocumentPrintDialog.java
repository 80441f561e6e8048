/*
 * Base fragment for the print dialog that survives recreation by storing its configuration in the
 * saved-state bundle and restoring it in onCreate, and that calls the listener's onDismiss after
 * the framework dismissal. Only the configuration is saved; the listener is not, so after
 * recreation it stays null until it is set again.
 */
package ui.dialog.document;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public class BaseDocumentPrintDialog extends AppCompatDialogFragment {

    DocumentPrintDialog.PrintDialogListener listener;

    DocumentSharingDialogConfiguration configuration;

    private void restoreConfiguration(@Nullable Bundle savedInstanceState) {
        DocumentSharingDialogConfiguration config = savedInstanceState.getParcelable("BUNDLE_DIALOG_CONFIGURATION");
        // If the bundle holds no configuration under the key, a default one from the context-only
        // Builder is used instead.
        this.configuration = config != null ? config : new DocumentSharingDialogConfiguration.Builder(getContext()).build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreConfiguration(savedInstanceState);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_DIALOG_CONFIGURATION", configuration);
    }
}
