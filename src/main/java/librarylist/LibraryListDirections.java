package librarylist;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.fileviewer.render.LibraryFileDirections;

import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.fileviewer.Document;

/**
 * Navigation directions out of the library's file list: to a document's details (the document
 * under the "document" argument) and to the label filter.
 */
public abstract class LibraryListDirections {

    public static NavDirections toFileDetailsFragment(Document document) {
        return new LibraryFileDirections.DocumentArgs(R.id.action_library_list_to_file_details, document);
    }

    public static NavDirections toFilterSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_library_list_to_label_filter_selection);
    }
}
