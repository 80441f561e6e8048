/*
 * Abstract, parcelable description of what a sharing-style dialog shows: title, confirm button
 * text, current page, page count, initial document name, whether the page choice starts at all
 * pages, and whether it is a saving flow. Builder collects these values with defaults, and build
 * passes them through createConfiguration to the parcelable value class, so every instance built
 * here can be written to and restored from a bundle.
 */
package ui.dialog.document;

import app.res.StringIds;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.kk_2;
import com.pspdfkit.internal.ye_2;

import document.Document;

public abstract class DocumentSharingDialogConfiguration implements Parcelable {

    /**
     * Each setter returns the same Builder for chaining, and build may be called repeatedly to
     * produce separate configurations from the current values.
     */
    public static class Builder {

        private String dialogTitle;

        private String positiveButtonText;

        private int currentPage;

        private int documentPages;

        private String initialDocumentName;

        private boolean initialPagesSpinnerAllPages;

        private boolean savingFlow;

        /**
         * Defaults use the send string for both title and button, without the ellipsis the other
         * constructor adds, page 0 of 0, an empty document name, all pages selected and no saving
         * flow.
         */
        public Builder(@NonNull Context context) {
            ik_2.a(context, "context");
            int sendCopyHeaderText = StringIds.sendText;
            this.dialogTitle = ye_2.a(context, sendCopyHeaderText);
            this.positiveButtonText = ye_2.a(context, sendCopyHeaderText);
            this.currentPage = 0;
            this.documentPages = 0;
            this.initialDocumentName = "";
            this.initialPagesSpinnerAllPages = true;
            this.savingFlow = false;
        }

        /**
         * Page count and name come from the document, and title and button follow the share
         * action.
         */
        public Builder(@NonNull Context context, @NonNull ShareAction shareAction, @NonNull Document document, @IntRange(from = 0) int currentPage) {
            ik_2.a(context, "context");
            ik_2.a(shareAction, "shareAction");
            this.dialogTitle = resolveDefaultDialogTitle(context, shareAction);
            this.positiveButtonText = resolveDefaultPositiveButtonText(context, shareAction);
            this.currentPage = currentPage;
            this.documentPages = document.getPageCount();
            this.initialDocumentName = kk_2.a(context, document);
            this.initialPagesSpinnerAllPages = true;
            this.savingFlow = false;
        }

        @NonNull
        private String resolveDefaultPositiveButtonText(@NonNull Context context, @NonNull ShareAction shareAction) {
            // savingFlow is still false when the second constructor calls this, since it is
            // assigned afterwards, so on that path only the share action decides: VIEW gives the
            // view string and every other action the send string.
            if (savingFlow) {
                return ye_2.a(context, StringIds.saveText, null);
            }
            if (shareAction == ShareAction.VIEW) {
                return ye_2.a(context, StringIds.viewText, null);
            }
            return ye_2.a(context, StringIds.sendText, null);
        }

        @NonNull
        private String resolveDefaultDialogTitle(@NonNull Context context, @NonNull ShareAction shareAction) {
            if (savingFlow) {
                return ye_2.a(context, StringIds.saveTitleText, null);
            }
            // Same choice as the button but with a trailing ellipsis: VIEW gives the view string
            // plus the ellipsis character, any other action the send string plus it.
            int sendCopyHeaderText = shareAction == ShareAction.VIEW ? StringIds.viewText : StringIds.sendText;
            return ye_2.a(context, sendCopyHeaderText, null).concat("\u2026");
        }

        /**
         * Each call creates a new object from the current fields; later setter calls do not change
         * configurations already built.
         */
        public DocumentSharingDialogConfiguration build() {
            DocumentSharingDialogConfiguration config = createConfiguration(dialogTitle,
                    positiveButtonText,
                    currentPage,
                    documentPages,
                    initialDocumentName,
                    initialPagesSpinnerAllPages,
                    savingFlow);
            return config;
        }

        /**
         * Page values are stored as given; nothing here enforces the non-negative range.
         */
        public Builder setCurrentPage(@IntRange(from = 0) int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        /**
         * Overrides whatever default the constructor chose; a later setSavingFlow(true, ...)
         * replaces it again.
         */
        public Builder setDialogTitle(@NonNull String dialogTitle) {
            ik_2.a((Object) dialogTitle, "dialogTitle");
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder setDocumentPages(@IntRange(from = 0) int documentPages) {
            this.documentPages = documentPages;
            return this;
        }

        public Builder setInitialDocumentName(@NonNull String initialDocumentName) {
            ik_2.a((Object) initialDocumentName, "initialDocumentName");
            this.initialDocumentName = initialDocumentName;
            return this;
        }

        public Builder setPositiveButtonText(@NonNull String positiveButtonText) {
            ik_2.a((Object) positiveButtonText, "positiveButtonText");
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setInitialPagesSpinnerAllPages(boolean initialPagesSpinnerAllPages) {
            this.initialPagesSpinnerAllPages = initialPagesSpinnerAllPages;
            return this;
        }

        /**
         * When savingFlow is true, also replaces the title and button text with the save strings, overwriting earlier
         * setDialogTitle or setPositiveButtonText calls. Set custom texts after this call.
         */
        public Builder setSavingFlow(boolean savingFlow, @NonNull Context context) {
            ik_2.a(context, "context");
            this.savingFlow = savingFlow;
            // Passing false only clears the flag and leaves earlier title and button text in
            // place.
            if (savingFlow) {
                this.dialogTitle = ye_2.a(context, StringIds.saveTitleText, null);
                this.positiveButtonText = ye_2.a(context, StringIds.saveText, null);
            }
            return this;
        }

    }

    /**
     * The single place that picks the concrete class, ParcelableDialogConfiguration, so Parcelable
     * support comes from that class.
     */
    private static DocumentSharingDialogConfiguration createConfiguration(
            @NonNull String dialogTitle,
            @NonNull String positiveButtonText,
            @IntRange(from = 0) int currentPage,
            @IntRange(from = 0) int documentPages,
            @NonNull String initialDocumentName,
            boolean initialPagesSpinnerAllPages,
            boolean isSavingFlow) {
        DocumentSharingDialogConfiguration config = new ParcelableDialogConfiguration(dialogTitle,
                positiveButtonText,
                currentPage,
                documentPages,
                initialDocumentName,
                initialPagesSpinnerAllPages,
                isSavingFlow);
        return config;
    }

    @NonNull
    public abstract String getDialogTitle();

    @NonNull
    public abstract String getPositiveButtonText();

    @IntRange(from = 0)
    public abstract int getCurrentPage();

    @IntRange(from = 0)
    public abstract int getDocumentPages();

    @NonNull
    public abstract String getInitialDocumentName();

    public abstract boolean isInitialPagesSpinnerAllPages();

    public abstract boolean isSavingFlow();

}
