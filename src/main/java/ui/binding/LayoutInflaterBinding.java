/*
 * Abstract binding exposing two Integer values and one Boolean as bindable properties, with static
 * inflate methods that build it from a fixed layout resource.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutInflaterBinding extends ViewDataBinding {

    @Bindable
    protected Integer mIntegerValue;
    @Bindable
    protected Boolean mBooleanValue;
    @Bindable
    protected Integer mSecondIntegerValue;
    
    protected LayoutInflaterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setIntegerValue(@Nullable Integer IntegerValue);
    public abstract void setBooleanValue(@Nullable Boolean BooleanValue);
    public abstract void setSecondIntegerValue(@Nullable Integer SecondIntegerValue);
    public static LayoutInflaterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }    
    public static LayoutInflaterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view; the
        // result is cast to this type.
        return (LayoutInflaterBinding) ViewDataBinding.inflateInternal(inflater, 2131558866, null, false, bindingComponent);
    }

}
