/*
 * Abstract data-binding base that keeps a Material button and two text views from its layout,
 * after passing the binding component, root and local field count to ViewDataBinding. Subclasses
 * implement setActionModel to store an Action in actionModel.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.view.ext.Action;

public abstract class BaseButtonBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final TextView labelView;

    public final TextView valueView;

    protected Action actionModel;

    protected BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.labelView = labelView;
        this.valueView = valueView;

    }

    public abstract void setActionModel(@Nullable Action actionModel);

}
