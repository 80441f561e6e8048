package ch.velsator.boardroom.feature.meeting;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.navigation2.SheetState;
import kotlinx.coroutines.flow.Flow;

/**
 * The meeting toolbar as the screens inside the meeting see it (the graph hands it to the file
 * viewer and the agenda overview): the search view that searches the open document, the state of
 * the search, and the presentation button. Java getters, so that Kotlin callers read them as
 * properties while MeetingFragment keeps its getSearchView() override.
 */
public interface FileSearchViewController {
    SearchView getSearchView();

    Flow<SheetState> getSheetState();

    View getPresentationButton();
}
