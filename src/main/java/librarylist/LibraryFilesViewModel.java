package librarylist;

import androidx.lifecycle.ViewModel;

/**
 * Graph-only: the activity graph's view model maps key their library-list entry by this class; no screen
 * asks for it, so it holds nothing.
 */
public final class LibraryFilesViewModel extends ViewModel {
}
