/*
 * Shows a sharing dialog as a single fragment under its own tag, taking a ready-made configuration
 * from the caller instead of building one. showDialog reuses or creates the fragment, assigns
 * listener and configuration, and shows it if not yet added; onCreateDialog wraps the sharing
 * view, with no extra action buttons, in an AlertDialog. Confirming hands the view's
 * SharingOptions to the listener and closes the dialog.
 */
package ui.dialog.document;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import com.pspdfkit.document.sharing.SharingOptions;
import com.pspdfkit.internal.c8_2;
import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.qq;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DocumentSharingDialog extends BaseDocumentSharingDialog {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface SharingDialogListener {

        void onAccept(@NonNull SharingOptions sharingOptions);

        void onDismiss();

    }

    private c8_2 sharingView;

    /**
     * Needed after recreation because the listener is not part of the saved state; a null argument
     * detaches the listener, and a missing fragment makes this a no-op.
     */
    public static void setListener(@NonNull FragmentManager fragmentManager, @Nullable SharingDialogListener listener) {
        BaseDocumentSharingDialog maybeDialog = (BaseDocumentSharingDialog) fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        if (maybeDialog != null) {
            maybeDialog.listener = listener;
        }
    }

    public static void showDialog(
            @Nullable BaseDocumentSharingDialog custom,
            @NonNull FragmentManager fragmentManager,
            @NonNull DocumentSharingDialogConfiguration configuration,
            @NonNull SharingDialogListener listener) {
        // Unlike the print variant, no configuration is built here: the passed one is stored as
        // is, so its title, texts and page data come entirely from the caller.
        ik_2.a(fragmentManager, "manager");
        ik_2.a(configuration, "configuration");

        BaseDocumentSharingDialog dialog = findOrCreateDialogWith(fragmentManager, custom);
        dialog.listener = listener;
        dialog.configuration = configuration;

        // Calling again while shown only swaps listener and configuration without adding a second
        // fragment.
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, "com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        }
    }

    private static BaseDocumentSharingDialog findOrCreateDialog(@NonNull FragmentManager fragmentManager) {
        return findOrCreateDialogWith(fragmentManager, null);
    }

    private static BaseDocumentSharingDialog findOrCreateDialogWith(@NonNull FragmentManager fragmentManager, @Nullable BaseDocumentSharingDialog custom) {
        BaseDocumentSharingDialog dialog = (BaseDocumentSharingDialog) fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        if (dialog == null) {
            // A caller-supplied subclass is used only when nothing is registered under the tag
            // yet.
            dialog = custom != null ? custom : new DocumentSharingDialog();
            dialog.setArguments(new Bundle());
        }
        return dialog;
    }

    public static void dismissIfShowing(@NonNull FragmentManager fragmentManager) {
        if (isShowing(fragmentManager)) {
            // The lookup finds the shown fragment, so no new dialog is created just to dismiss.
            BaseDocumentSharingDialog dialog = findOrCreateDialog(fragmentManager);
            dialog.dismiss();
        }
    }

    public static boolean isShowing(@NonNull FragmentManager fragmentManager) {
        Fragment fragment = (BaseDocumentSharingDialog) fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentSharingDialog.FRAGMENT_TAG");
        return fragment != null && fragment.isAdded();
    }

    private void onConfirmSharing(c8_2 confirmedView) {
        // Both the callback and the dismissal happen only when a listener is set; with none,
        // confirming leaves the dialog open.
        if (listener != null) {
            listener.onAccept(sharingView.getSharingOptions());
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        sharingView = new c8_2(getContext(), configuration, null);
        sharingView.setOnConfirmDocumentSharingListener(DocumentSharingDialog.this::onConfirmSharing);
        return new AlertDialog.Builder(getContext()).setCancelable(true)
                .setView(sharingView)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof AlertDialog) {
            qq.a((AlertDialog) getDialog(), 0, 0.0F);
        }
    }
}
