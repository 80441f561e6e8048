package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the attestation failure screen binding: the message, whose text is the string resource
 * held in count, and the two buttons that share the click listener.
 */
public abstract class CountButtonBinding extends ViewDataBinding {

  public final TextView message;

  public final Button returnToLogin;

  public final Button phoneSupport;

  protected View.OnClickListener mClickListener;

  protected Integer mCount;

  protected CountButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button returnToLogin, Button phoneSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.returnToLogin = returnToLogin;
    this.phoneSupport = phoneSupport;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public Integer getCount() {
    return mCount;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setCount(Integer count);
}
