/*
 * Base holder for a counter layout that carries only a bindable, nullable Integer count for a
 * subclass to render.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding2 extends ViewDataBinding {
  @Bindable
  protected Integer count;

  protected CounterBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
