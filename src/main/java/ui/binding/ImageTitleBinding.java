package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding base that carries only a title TextView and an icon ImageView, set once in
 * the constructor, and declares no bindable variables.
 */
public abstract class ImageTitleBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
  }
}
