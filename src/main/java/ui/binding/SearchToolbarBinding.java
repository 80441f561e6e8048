/*
 * Abstract binding base for a toolbar with a title, a search container holding a search view, back
 * and clear buttons, and an included PresentationModeBinding. Concrete bindings implement the
 * setters for filter state, menu and title resources and search state.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.velsator.boardroom.flows.meeting.CyveVelViewState;
import app.navigation2.SheetState;

public abstract class SearchToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton clearButton;
    protected CyveVelViewState filterState;
    /**
     * A nested binding for an included layout rather than a plain view.
     */
    public final PresentationModeBinding includedBar;
    protected int menuRes;
    protected int titleRes;
    public final SearchView searchView;
    protected SheetState searchState;
    public final ConstraintLayout searchContainer;
    public final Toolbar toolbar;
    public final TextView title;

    public abstract void setFilter(CyveVelViewState cyveVelViewState);

    public abstract void setMenuRes(int i);

    public abstract void setSearchState(SheetState sheetState);

    public abstract void setTitleRes(int i);

    /**
     * Only stores the seven views in its parameter order; the protected state fields stay at
     * defaults until the setters run.
     */
    protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, PresentationModeBinding includedBar2, SearchView searchView2, Toolbar toolbar2, ImageButton backButton2, ConstraintLayout searchContainer2, ImageButton clearButton2, TextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBar = includedBar2;
        this.searchView = searchView2;
        this.toolbar = toolbar2;
        this.backButton = backButton2;
        this.searchContainer = searchContainer2;
        this.clearButton = clearButton2;
        this.title = title2;
    }
}
