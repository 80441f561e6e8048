/*
 * Abstract binding for a search screen: a header with a title, a close icon and a clear text, a
 * search input inside a text input layout, tabs with a tab title, and a sorting arrow. It declares
 * nine bindable values, among them three click listeners, a ListSection item, a tab position,
 * sorting data and three LiveData holders, whose setters a subclass implements.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calsavo.ListSection;

import ch.velsator.boardroom.core.views.SortingArrow;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView clearText;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextInputLayout searchLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView tabTitle;

    @Bindable
    protected ListSection item;
    /**
     * The three listeners are numbered, not named, so which view each one serves is fixed only in
     * the subclass.
     */
    @Bindable
    protected View.OnClickListener firstClickListener;
    @Bindable
    protected View.OnClickListener thirdClickListener;
    @Bindable
    protected androidx.lifecycle.LiveData lifecycleState;
    /**
     * filterState and viewModelState are typed as MutableLiveData and lifecycleState as plain
     * LiveData; all three are raw types.
     */
    @Bindable
    protected androidx.lifecycle.MutableLiveData filterState;
    @Bindable
    protected androidx.lifecycle.MutableLiveData viewModelState;
    /**
     * A primitive int, so it defaults to 0 and has no null state.
     */
    @Bindable
    protected int position;
    /**
     * A SortingArrow.Data value, a nested type of the sortArrow view's class.
     */
    @Bindable
    protected SortingArrow.Data sortListener;
    @Bindable
    protected View.OnClickListener secondClickListener;

    @NonNull
    public final SortingArrow sortArrow;

    /**
     * Parameters are assigned by position and several share a type: closeIcon and searchIcon are
     * ImageViews, headerText, clearText and tabTitle are TextViews, and headerLayout and
     * contentLayout are ConstraintLayouts, so a subclass swapping two of them still compiles but
     * binds the wrong view.
     */
    protected SearchBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView closeIcon, @NonNull TextView headerText, @NonNull TextView clearText, @NonNull ImageView searchIcon,
                            @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout, @NonNull SortingArrow sortArrow, @NonNull TextView tabTitle, @NonNull TabLayout tabs,
                            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout) {

        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.headerText = headerText;
        this.clearText = clearText;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.sortArrow = sortArrow;
        this.tabTitle = tabTitle;
        this.tabs = tabs;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public abstract void setViewModelState(@Nullable androidx.lifecycle.MutableLiveData viewModelState);

    @NonNull
    public abstract void setFilterState(@Nullable androidx.lifecycle.MutableLiveData filterState);

    @NonNull
    public abstract void setPosition(int position);

    @NonNull
    public abstract void setLifecycleState(@Nullable androidx.lifecycle.LiveData lifecycleState);

    @NonNull
    public abstract void setFirstClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public abstract void setSecondClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public abstract void setThirdClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public abstract void setSortListener(@Nullable SortingArrow.Data sortListener);

    @NonNull
    public abstract void setItem(@Nullable ListSection item);

}
