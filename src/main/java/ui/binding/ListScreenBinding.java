/*
 * Base binding for a list screen with a toolbar, a recycler view, an empty-state text, an action
 * button, two icons and a subtitle. It exposes the views as final fields, holds the bindable
 * values in protected fields for a subclass, and declares setters for them. The static inflate
 * methods inflate the screen's layout through ViewDataBinding and return the binding created for
 * it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final Toolbar toolbar;

    @Nullable
    protected Boolean enabled;

    /**
     * Holds a LiveData, set by the setLifecycleOwner(LiveData) overload declared below. That
     * overload is separate from ViewDataBinding's setLifecycleOwner(LifecycleOwner).
     */
    @Nullable
    protected LiveData lifecycleOwner;
    @Nullable
    protected Boolean loading;
    @Nullable
    protected View.OnClickListener primaryClickListener;
    @Nullable
    protected View.OnClickListener secondaryClickListener;
    @Nullable
    protected String title;

    /**
     * The views arrive already found by a subclass constructor and are stored once;
     * localFieldCount is the number of observable fields the subclass watches.
     */
    protected ListScreenBinding(
            Object bindingComponent, View root, int localFieldCount
            , TextView emptyView
            , RecyclerView recyclerView
            , MaterialButton actionButton
            , ImageView leadingIcon
            , TextView subtitleView
            , ImageView trailingIcon
            , Toolbar toolbar
            , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.leadingIcon = leadingIcon;
        this.subtitleView = subtitleView;
        this.trailingIcon = trailingIcon;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

    /**
     * Same as the four-argument form with the default binding component.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout resource with the given component. inflateInternal returns the binding
     * created for that layout, which is cast here. With attachToRoot true and a non-null root, the
     * inflated view is added to that root.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListScreenBinding) ViewDataBinding.inflateInternal(inflater, 2131558491, root, attachToRoot,
                bindingComponent);
    }

    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener listener);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener listener);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setTitle(@Nullable String title);

    /**
     * Takes the LiveData whose value the subclass binds; it does not override
     * ViewDataBinding.setLifecycleOwner(LifecycleOwner).
     */
    public abstract void setLifecycleOwner(@Nullable LiveData owner);

}
