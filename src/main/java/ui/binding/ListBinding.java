/*
 * Abstract binding for a screen with a toolbar, a frame and a RecyclerView inside a root layout,
 * exposing flags for expanded, loading and selected state, a LiveData for lifecycle state and two
 * click listeners, all set through subclass implementations.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Primitive booleans, so these flags default to false and cannot be null, unlike the boxed
     * values in other bindings here.
     */
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean loading;
    /**
     * Typed as a raw LiveData, so its value type is unchecked.
     */
    @Bindable
    protected androidx.lifecycle.LiveData lifecycleState;
    @Bindable
    protected boolean selected;
    @Bindable
    protected View.OnClickListener primaryClickListener;
    @Bindable
    protected View.OnClickListener secondaryClickListener;

    /**
     * The toolbar is held as its own binding object, so its views are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final ToolbarBinding3 toolbar;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recycler, @NonNull ToolbarBinding3 toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @NonNull
    public abstract void setExpanded(boolean expanded);

    @NonNull
    public abstract void setSelected(boolean selected);

    @NonNull
    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

    @NonNull
    public abstract void setLoading(boolean loading);

    @NonNull
    public abstract void setLifecycleState(@Nullable androidx.lifecycle.LiveData lifecycleState);
}
