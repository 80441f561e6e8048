/*
 * Abstract binding for a form layout with a text input, its wrapping input layout, an included
 * header binding and a list. It exposes bindable count and enabled values through abstract
 * setters, and static helpers inflate the form's layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseFormBinding extends ViewDataBinding {
  public final TextInputEditText inputText;

  public final TextInputLayout inputLayout;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Boolean mEnabled;

  /**
   * FormBinding2 registers this as a contained binding, so it is invalidated and rebound together
   * with the form.
   */
  public final IconCountBinding header;

  public final RecyclerView list;

  protected BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputText, TextInputLayout inputLayout, IconCountBinding header,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.header = header;
    this.list = list;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setEnabled(@Nullable Boolean enabled);

  @NonNull
  public static BaseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, passing the data binding library's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the layout resource with no parent and without attaching it, then casts the binding
    // the library returns to this type.
    return (BaseFormBinding)ViewDataBinding.inflateInternal(inflater, 2131558436, null, false, bindingComponent);
  }
}
