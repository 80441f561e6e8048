/*
 * Base holder for a badge layout: it exposes the badge TextView for direct access and keeps the
 * bindable text value that a subclass renders into it.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeView;

  @Bindable
  protected String text;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
  }
}
