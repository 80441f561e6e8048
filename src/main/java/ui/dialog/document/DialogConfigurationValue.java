/*
 * Immutable value holding the seven dialog settings, rejecting null strings at construction and
 * defining equality, hash and text form over all seven fields. equals compares against any
 * DocumentSharingDialogConfiguration through its getters, so two instances built from the same
 * values compare equal and share a hash code, whatever their subclass.
 */
package ui.dialog.document;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.pspdfkit.internal.v_2;

abstract class DialogConfigurationValue extends DocumentSharingDialogConfiguration {

    private final String dialogTitle;

    private final String positiveButtonText;

    private final int currentPage;

    private final int documentPages;

    private final String initialDocumentName;

    private final boolean initialPagesSpinnerAllPages;

    private final boolean savingFlow;

    /**
     * The three strings must be non-null; each check runs before its field is assigned and throws
     * NullPointerException naming the field. The two page counts are stored without any range
     * check.
     */
    DialogConfigurationValue(
            String dialogTitle,
            String positiveButtonText,
            int currentPage,
            int documentPages,
            String initialDocumentName,
            boolean initialPagesSpinnerAllPages,
            boolean savingFlow
    ) {
        if (dialogTitle == null) {
            throw new NullPointerException("Null dialogTitle");
        }
        this.dialogTitle = dialogTitle;
        if (positiveButtonText == null) {
            throw new NullPointerException("Null positiveButtonText");
        }
        this.positiveButtonText = positiveButtonText;
        this.currentPage = currentPage;
        this.documentPages = documentPages;
        if (initialDocumentName == null) {
            throw new NullPointerException("Null initialDocumentName");
        }
        this.initialDocumentName = initialDocumentName;
        this.initialPagesSpinnerAllPages = initialPagesSpinnerAllPages;
        this.savingFlow = savingFlow;
    }

    @Override
    @IntRange(from = 0)
    public int getCurrentPage() {
        return this.currentPage;
    }

    @NonNull
    @Override
    public String getDialogTitle() {
        return this.dialogTitle;
    }

    @IntRange(from = 0)
    @Override
    public int getDocumentPages() {
        return this.documentPages;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not a configuration, including null, fails the instanceof test and
        // yields false.
        if (!(obj instanceof DocumentSharingDialogConfiguration)) {
            return false;
        }
        DocumentSharingDialogConfiguration other = (DocumentSharingDialogConfiguration) obj;
        // Compares strings by content and the ints and booleans by value; every one of the seven
        // fields must match.
        return this.dialogTitle.equals(other.getDialogTitle())
                && this.positiveButtonText.equals(other.getPositiveButtonText())
                && this.currentPage == other.getCurrentPage()
                && this.documentPages == other.getDocumentPages()
                && this.initialDocumentName.equals(other.getInitialDocumentName())
                && this.initialPagesSpinnerAllPages == other.isInitialPagesSpinnerAllPages()
                && this.savingFlow == other.isSavingFlow();
    }

    @NonNull
    @Override
    public String getInitialDocumentName() {
        return this.initialDocumentName;
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order as equals: each step XORs the running value with a
        // field's hash and multiplies by 1000003, and the last boolean is XORed without a
        // multiply. Booleans use 1231 for true and 1237 for false, the values Boolean.hashCode
        // returns. Equal objects have equal fields, so they get equal results here.
        int seed = 1000003;
        int withTitle = (seed ^ this.dialogTitle.hashCode()) * 1000003;
        int withButton = (withTitle ^ this.positiveButtonText.hashCode()) * 1000003;
        int withCurrentPage = (withButton ^ this.currentPage) * 1000003;
        int withPages = (withCurrentPage ^ this.documentPages) * 1000003;
        int withName = (withPages ^ this.initialDocumentName.hashCode()) * 1000003;
        int spinnerBits = this.initialPagesSpinnerAllPages ? 1231 : 1237;
        int withSpinner = (withName ^ spinnerBits) * 1000003;
        int savingBits = this.savingFlow ? 1231 : 1237;
        int result = withSpinner ^ savingBits;
        return result;
    }

    @Override
    @NonNull
    public String getPositiveButtonText() {
        return this.positiveButtonText;
    }

    @Override
    public boolean isInitialPagesSpinnerAllPages() {
        return this.initialPagesSpinnerAllPages;
    }

    @Override
    public boolean isSavingFlow() {
        return this.savingFlow;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all seven fields as name=value pairs inside braces, under the abstract type's name
        // rather than this class's.
        return v_2.a("DocumentSharingDialogConfiguration{dialogTitle=").append(this.dialogTitle)
                .append(", positiveButtonText=").append(this.positiveButtonText)
                .append(", currentPage=").append(this.currentPage)
                .append(", documentPages=").append(this.documentPages)
                .append(", initialDocumentName=").append(this.initialDocumentName)
                .append(", initialPagesSpinnerAllPages=").append(this.initialPagesSpinnerAllPages)
                .append(", savingFlow=").append(this.savingFlow)
                .append("}").toString();
    }
}
