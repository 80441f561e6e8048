/*
 * Abstract base for the sharing dialog with the same lifecycle handling as the print base: the
 * configuration is written to the saved state and restored in onCreate, dismissal is forwarded to
 * the listener, and the listener itself is not saved.
 */
package ui.dialog.document;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class BaseDocumentSharingDialog extends AppCompatDialogFragment {

    DocumentSharingDialog.SharingDialogListener listener;

    DocumentSharingDialogConfiguration configuration;

    private void restoreConfiguration(@Nullable Bundle savedInstanceState) {
        DocumentSharingDialogConfiguration config = savedInstanceState.getParcelable("BUNDLE_DIALOG_CONFIGURATION");
        this.configuration = config != null ? config : new DocumentSharingDialogConfiguration.Builder(getContext()).build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restoreConfiguration runs only for a recreated fragment; a fresh one keeps the
        // configuration that showDialog assigned before showing it.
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
        // Stored under the same key that restoreConfiguration reads.
        outState.putParcelable("BUNDLE_DIALOG_CONFIGURATION", this.configuration);
    }

}
