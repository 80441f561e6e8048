/*
 * Holds a toolbar's views as final fields: a title TextView, a navigation ImageButton, the Toolbar
 * and a root ConstraintLayout. Its bindable variables are an onClickListener, an isNavigable flag
 * and a LiveData-typed lifecycleOwner, each kept in a protected field and written by an abstract
 * setter that a concrete subclass implements.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NavToolbarBinding extends ViewDataBinding {



    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    protected View.OnClickListener onClickListener;


    @NonNull
    public final ImageButton navButton;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    protected androidx.lifecycle.LiveData lifecycleOwner;

    /**
     * This setter takes a LiveData, so it overloads ViewDataBinding's
     * setLifecycleOwner(LifecycleOwner) rather than overriding it; a call passing a LifecycleOwner
     * reaches the base method.
     */
    public abstract void setLifecycleOwner(@Nullable androidx.lifecycle.LiveData LifecycleOwner);
    @NonNull
    public final ConstraintLayout root;

    protected NavToolbarBinding(
        Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleView, @NonNull ImageButton navButton, @NonNull Toolbar toolbar,
        @NonNull ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.navButton = navButton;
        this.toolbar = toolbar;
        // root holds rootLayout; the root View argument goes only to the superclass constructor.
        this.root = rootLayout;
    }
    // variables
    @Nullable
    protected Boolean isNavigable;
    public abstract void setNavigable(@Nullable Boolean isNavigable);
}
