/*
 * Abstract data-binding base keeping a layout's root ConstraintLayout, an icon and a Material
 * button. Subclasses implement setCount and setSelected to store the nullable count and selected
 * values held here.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseStateBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final MaterialButton actionButton;

    /**
     * Boxed Boolean, so null is a third state distinct from true and false.
     */
    protected Boolean selected;

    protected Integer count;

    protected BaseStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout rootLayout, ImageView iconView, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.actionButton = actionButton;
    }

    public abstract void setCount(@Nullable Integer count);

    public abstract void setSelected(@Nullable Boolean selected);

}
