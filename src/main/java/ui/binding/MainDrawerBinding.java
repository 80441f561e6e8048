/*
 * Declares the abstract binding for a drawer screen: the drawer layout, recycler view, fragment
 * container, button, frame layout and an included FilterSelectionBinding toolbar are passed in at
 * construction, and one LiveData is exposed as a bindable property.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MainDrawerBinding extends ViewDataBinding {

    /**
     * Holds the LiveData for setSelectedState; it is a field separate from the owner that
     * ViewDataBinding.setLifecycleOwner records.
     */
    @Bindable
    protected androidx.lifecycle.LiveData lifecycleOwner;
    @NonNull
    public final ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout drawerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final ui.binding.FilterSelectionBinding toolbar;
    
    protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout drawerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , com.google.android.material.button.MaterialButton button
        , android.widget.FrameLayout frameLayout
        , ui.binding.FilterSelectionBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.recyclerView = recyclerView;
        this.fragmentContainer = fragmentContainer;
        this.button = button;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
    /**
     * Raw LiveData type, so LiveData of any element type is accepted; null is allowed.
     */
    public abstract void setSelectedState(@Nullable androidx.lifecycle.LiveData LifecycleOwner);
}
