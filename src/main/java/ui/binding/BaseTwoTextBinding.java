/*
 * Abstract binding for two text views, with a bindable flag and two bindable strings. Their
 * setters are abstract, so the concrete binding marks them dirty and rebinds.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  /**
   * Because this is a primitive, it reads false until setFlag is called.
   */
  @Bindable
  protected boolean mFlag;

  @Bindable
  protected String mFirstText;

  @Bindable
  protected String mSecondText;

  protected BaseTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setFlag(boolean flag);

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
