/*
 * Abstract binding for a single icon view, holding a StatusIndicator item and a click listener
 * whose setters a subclass implements.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changestate.StatusIndicator;

public abstract class ImageItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @Bindable
    protected StatusIndicator item;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ImageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * TaskDecisionBinding holds an instance of this type as its nested badge and calls both
     * setters during its own executeBindings.
     */
    public abstract void setItem(@Nullable StatusIndicator item);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
