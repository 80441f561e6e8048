/*
 * Abstract binding for a row with a title, a subtitle, a separator and a constraint Flow helper
 * inside a container, driven by a PreparednessLevel item and a selected flag whose setters a
 * subclass implements.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.preparedness.model.PreparednessLevel;

public abstract class FlowItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Flow flow;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    @Bindable
    protected PreparednessLevel item;
    /**
     * A boxed Boolean, so null is a third state besides true and false; a subclass decides how to
     * render it.
     */
    @Bindable
    protected Boolean selected;

    /**
     * Parameters are assigned by position; title and subtitle are both TextViews, so swapping them
     * still compiles.
     */
    protected FlowItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull TextView title, @NonNull ConstraintLayout container, @NonNull TextView subtitle, @NonNull Flow flow, @NonNull View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.flow = flow;
        this.separator = separator;
    }

    @NonNull
    public abstract void setItem(@Nullable PreparednessLevel item);

    @NonNull
    public abstract void setSelected(@Nullable Boolean selected);
}
