/*
 * Base binding for a toolbar layout with a back button, a toolbar and a root layout, plus five
 * bindable values: a title, a LiveData value, two click listeners and an icon drawable. It also
 * provides static inflate methods that create the binding from a layout resource.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * These fields have no m prefix; subclasses must use these exact names when they read them in
     * executeBindings.
     */
    @Bindable
    protected String title;
    @Bindable
    protected androidx.lifecycle.LiveData lifecycleOwner;
    @Bindable
    protected android.view.View.OnClickListener backClickListener;
    @Bindable
    protected android.view.View.OnClickListener menuClickListener;
    @Bindable
    protected android.graphics.drawable.Drawable icon;

    protected ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.root = root;
    }
    public abstract void setTitle(@Nullable String title);

    public abstract void setLifecycleOwner(@Nullable androidx.lifecycle.LiveData lifecycleOwner);

    public abstract void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener);

    public abstract void setMenuClickListener(@Nullable android.view.View.OnClickListener menuClickListener);

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

    @NonNull
    public static ToolbarBinding4 inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component returned here is discarded; the overload below is called with a
        // null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static ToolbarBinding4 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to its own hierarchy.
        return (ToolbarBinding4)ViewDataBinding.<ToolbarBinding4>inflateInternal(inflater, 2131558869, null, false, component);
    }

}
