/*
 * Abstract data-binding base for a row with an image, a title, a Material action button, and a
 * ConstraintLayout guideline and barrier. The constructor stores these views. Subclasses implement
 * the five setters that fill the protected expanded, selected, enabled, count and Action fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.view.ext.Action;

public abstract class BaseItemBinding2 extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView imageView;

    public final TextView titleView;

    public final MaterialButton actionButton;

    public final Barrier barrier;

    protected boolean isExpanded;

    protected Action actionModel;

    protected boolean isSelected;

    protected boolean isEnabled;

    /**
     * Boxed so setCount can take null, unlike the three boolean flags, which can only be true or
     * false.
     */
    protected Integer countValue;

    protected BaseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
            ImageView imageView, TextView titleView, MaterialButton actionButton, Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.barrier = barrier;
    }

    public abstract void setCount(@Nullable Integer countValue);

    public abstract void setExpanded(boolean Expanded);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean isEnabled);

    public abstract void setActionModel(Action actionModel);

}
