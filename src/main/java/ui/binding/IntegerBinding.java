/*
 * Abstract binding with no views of its own that exposes one nullable Integer as a bindable
 * property, set through an abstract setter.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IntegerBinding extends ViewDataBinding {

    @Bindable
    protected Integer mIntegerValue;
    
    protected IntegerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setIntegerValue(@Nullable Integer IntegerValue);
}
