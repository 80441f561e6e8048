/*
 * Shows a print dialog as a single fragment registered under a fixed tag. showDialog builds a
 * configuration with print texts, reuses the tagged fragment or creates one, attaches listener and
 * configuration, and shows it if not yet added. onCreateDialog wraps the sharing view, with print
 * and delete action buttons, in a cancelable AlertDialog; confirming passes the view's options to
 * the listener as PrintOptions and dismisses.
 */
package ui.dialog.document;

import app.res.StringIds;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import com.pspdfkit.internal.c8_2;
import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.qq;
import com.pspdfkit.internal.ye_2;

import java.util.ArrayList;
import java.util.List;

import printing.PrintOptions;
import processing.ProcessingTask;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DocumentPrintDialog extends BaseDocumentPrintDialog {

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public interface PrintDialogListener {
    void onAccept(@NonNull PrintOptions sharingOptions);
    void onDismiss();
    }

    /**
     * Created anew in each onCreateDialog call and read again when the user confirms.
     */
    private c8_2 sharingView;

    /**
     * Reattaches a listener to a fragment already under the tag, such as one the framework
     * recreated without it, since the listener is not saved; no fragment means no effect, and null
     * detaches.
     */
    public static void setListener(@NonNull FragmentManager fragmentManager, @Nullable DocumentPrintDialog.PrintDialogListener listener) {
        BaseDocumentPrintDialog maybeDialog = (BaseDocumentPrintDialog) fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        if (maybeDialog != null) {
            maybeDialog.listener = listener;
        }
    }

    public static void showDialog(@Nullable BaseDocumentPrintDialog custom,
                                  @NonNull Context context,
                                  @NonNull FragmentManager fragmentManager,
                                  @IntRange(from = 0) int currentPage,
                                  @IntRange(from = 0) int documentPages,
                                  @NonNull String documentName,
                                  @NonNull DocumentPrintDialog.PrintDialogListener listener) {
        ik_2.a(context, "context");
        ik_2.a(fragmentManager, "manager");
        ik_2.a((Object) documentName, "documentName");
        ik_2.a(listener, "listener");

        // Title and button share the print string, with the title gaining a trailing ellipsis
        // character; the spinner and saving flags keep the Builder defaults of all pages and
        // false.
        DocumentSharingDialogConfiguration.Builder dialogConfigurationBuilder = new DocumentSharingDialogConfiguration.Builder(context)
                .setDialogTitle(ye_2.a(context, StringIds.printText, null).concat("\u2026"))
                .setPositiveButtonText(ye_2.a(context, StringIds.printText, null))
                .setCurrentPage(currentPage)
                .setDocumentPages(documentPages)
                .setInitialDocumentName(documentName);

        // A custom dialog is used only when no fragment with the tag exists; otherwise the
        // existing one is reused and custom is ignored. Listener and configuration are overwritten
        // on every call.
        BaseDocumentPrintDialog dialog = findOrCreateDialogWith(fragmentManager, custom);
        dialog.listener = listener;
        dialog.configuration = dialogConfigurationBuilder.build();

        // Skipping show for an added dialog keeps a second call from adding a duplicate fragment
        // under the same tag.
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, "com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        }
    }

    private static BaseDocumentPrintDialog findOrCreateDialog(@NonNull FragmentManager fragmentManager) {
        return findOrCreateDialogWith(fragmentManager, null);
    }

    private static BaseDocumentPrintDialog findOrCreateDialogWith(@NonNull FragmentManager fragmentManager, @Nullable BaseDocumentPrintDialog custom) {
        BaseDocumentPrintDialog dialog = (BaseDocumentPrintDialog) fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        if (dialog == null) {
            // Only newly created dialogs get an empty arguments bundle; a found dialog keeps its
            // own.
            dialog = custom != null ? custom : new DocumentPrintDialog();
            dialog.setArguments(new Bundle());
        }
        return dialog;
    }

    public static void dismissIfShowing(@NonNull FragmentManager fragmentManager) {
        if (isShowing(fragmentManager)) {
            // isShowing has just found the fragment, so this returns that instance rather than
            // creating one.
            BaseDocumentPrintDialog dialog = findOrCreateDialog(fragmentManager);
            dialog.dismiss();
        }
    }

    public static boolean isShowing(@NonNull FragmentManager fragmentManager) {
        Fragment fragment = (BaseDocumentPrintDialog) fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.DocumentPrintDialog.FRAGMENT_TAG");
        return fragment != null && fragment.isAdded();
    }

    private void onConfirmSharing(c8_2 confirmedView) {
        if (listener != null) {
            // Wraps the view's sharing options in PrintOptions; dismisses whether or not a
            // listener is set.
            listener.onAccept(new PrintOptions(sharingView.getSharingOptions()));
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<c8_2.a_2> customActionButtons = new ArrayList<>();
        customActionButtons.add(new c8_2.a_2(ProcessingTask.ProcessingMode.PRINT, StringIds.printModeText, 0));
        customActionButtons.add(new c8_2.a_2(ProcessingTask.ProcessingMode.DELETE, StringIds.deleteModeText, 0));
        sharingView = new c8_2(getContext(), configuration, customActionButtons);
        sharingView.setOnConfirmDocumentSharingListener(DocumentPrintDialog.this::onConfirmSharing);
        return new AlertDialog.Builder(getContext()).setCancelable(true)

                .setView(sharingView).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof AlertDialog) {
            qq.a((AlertDialog) getDialog(), 0, 0.0F);
        }
    }
}
