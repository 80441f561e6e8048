/*
 * Abstract data binding base that keeps one image view, the badge icon, as a public final field
 * set once by the subclass constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the image badge: the badge icon.
 */
public abstract class ImageBadgeBindingBase extends ViewDataBinding {
  public final ImageView badgeIcon;

  protected ImageBadgeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
  }
}
