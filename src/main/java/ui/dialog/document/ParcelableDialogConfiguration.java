/*
 * Concrete configuration that adds Parcel support: writeToParcel writes the seven values in a
 * fixed order and CREATOR reads them back in the same order into a new instance.
 */
package ui.dialog.document;

import android.os.Parcel;

import androidx.annotation.NonNull;

final class ParcelableDialogConfiguration extends DialogConfigurationValue {

    public static final Creator<ParcelableDialogConfiguration> CREATOR = new Creator<ParcelableDialogConfiguration>() {

        @Override
        public ParcelableDialogConfiguration createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads run in constructor-parameter
            // order, matching the write order; reordering either side would shift values into the
            // wrong fields. Booleans travel as ints, so a saved true comes back as 1 == 1, which
            // is true.
            ParcelableDialogConfiguration parcelable = new ParcelableDialogConfiguration(
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readInt() == 1,
                    source.readInt() == 1);
            return parcelable;
        }

        @Override
        public ParcelableDialogConfiguration[] newArray(int size) {
            return new ParcelableDialogConfiguration[size];
        }
    };

    ParcelableDialogConfiguration(String dialogTitle, String positiveButtonText, int currentPage,
                                  int documentPages, String initialDocumentName, boolean initialPagesSpinnerAllPages, boolean savingFlow) {
        super(dialogTitle, positiveButtonText, currentPage, documentPages, initialDocumentName, initialPagesSpinnerAllPages, savingFlow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(getDialogTitle());
        dest.writeString(getPositiveButtonText());
        dest.writeInt(getCurrentPage());
        dest.writeInt(getDocumentPages());
        dest.writeString(getInitialDocumentName());
        // Writes 1 for true and 0 for false, the encoding CREATOR decodes.
        dest.writeInt(isInitialPagesSpinnerAllPages() ? 1 : 0);
        dest.writeInt(isSavingFlow() ? 1 : 0);
    }
}
