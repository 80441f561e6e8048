/*
 * Declares the abstract binding for a sortable list screen: a ListSection item, sort field, sort
 * order, sort index, click listener, sorting-arrow data and a LiveData are bindable, while the
 * drawer layout, fragment container and four included bindings for header, sort header, list
 * header and toolbar are handed in at construction.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calsavo.ListSection;
import app.viewmodel.LiveValue;
import ch.velsator.boardroom.core.views.SortingArrow;

public abstract class SortableListBinding extends ViewDataBinding {

    @Bindable
    protected ListSection mListItem;
    @Bindable
    protected androidx.lifecycle.MutableLiveData mSortField;
    @Bindable
    protected View.OnClickListener mItemClickListener;
    @Bindable
    protected SortingArrow.Data mSortingArrow;
    /**
     * A primitive int, so it starts at 0 and cannot be null, unlike the other bindable fields.
     */
    @Bindable
    protected int mSortIndex;
    /**
     * A LiveData field, separate from the lifecycle owner that ViewDataBinding itself keeps.
     */
    @Bindable
    protected androidx.lifecycle.LiveData mLifecycleOwner;
    @Bindable
    protected androidx.lifecycle.MutableLiveData mSortOrder;
    @NonNull
    public final ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout drawerLayout;
    @NonNull
    public final ui.binding.TitleSubtitleBinding headerBinding;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final ui.binding.ListBinding2 sortHeader;
    @NonNull
    public final ui.binding.SearchBinding listHeader;
    @NonNull
    public final ui.binding.FilterSelectionBinding toolbar;
    
    protected SortableListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout drawerLayout
        , ui.binding.TitleSubtitleBinding headerBinding
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , ui.binding.ListBinding2 sortHeader
        , ui.binding.SearchBinding listHeader
        , ui.binding.FilterSelectionBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.headerBinding = headerBinding;
        this.fragmentContainer = fragmentContainer;
        this.sortHeader = sortHeader;
        this.listHeader = listHeader;
        this.toolbar = toolbar;
    }
    /**
     * The two MutableLiveData setters use raw types, so any element type is accepted.
     */
    public abstract void setSortField(@Nullable androidx.lifecycle.MutableLiveData SortField);
    public abstract void setSortOrder(@Nullable androidx.lifecycle.MutableLiveData SortOrder);
    public abstract void setSortIndex(int SortIndex);
    /**
     * The parameter type differs from ViewDataBinding.setLifecycleOwner(LifecycleOwner), so this
     * is an overload and not an override; calls with a LifecycleOwner still reach the base method.
     */
    public abstract void setLifecycleOwner(@Nullable androidx.lifecycle.LiveData LifecycleOwner);
    public abstract void setItemClickListener(@Nullable View.OnClickListener ItemClickListener);
    public abstract void setSortingArrow(@Nullable SortingArrow.Data SortingArrow);
    public abstract void setListItem(@Nullable ListSection ListItem);
}
