/*
 * Abstract binding for a single image button with one bindable text value. The getter reads the
 * stored text, and the abstract setter leaves marking and rebinding to the subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageButtonBinding extends ViewDataBinding {
  public final ImageButton button;

  @Bindable
  protected String mText;

  protected BaseImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setText(@Nullable String text);

  public String getText() {
    return mText;
  }
}
