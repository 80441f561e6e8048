package app.fileviewer.render;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.fileviewer.Document;

/**
 * Navigation directions out of the library's file details screen: to the file viewer and to the
 * label selection, each carrying the document under the "document" argument.
 */
public abstract class LibraryFileDirections {

    public static NavDirections toFileDetails(Document document) {
        return new DocumentArgs(R.id.action_library_file_details_to_file_viewer, document);
    }

    public static NavDirections toLabelSelection(Document document) {
        return new DocumentArgs(R.id.action_library_file_details_to_label_selection, document);
    }

    /**
     * An action that carries one document; a null document is rejected.
     */
    public static final class DocumentArgs implements NavDirections {
        private final int actionId;
        private final Document document;

        public DocumentArgs(int actionId, Document document) {
            if (document == null) {
                throw new IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.");
            }
            this.actionId = actionId;
            this.document = document;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("document", document);
            return bundle;
        }
    }
}
