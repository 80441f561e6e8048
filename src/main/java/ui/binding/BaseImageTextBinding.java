/*
 * Abstract binding for an image-and-label layout, holding its constraint layout root, image and
 * label views plus bindable text and drawable values.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView image;

  public final TextView label;

  @Bindable
  protected String mText;

  @Bindable
  protected Drawable mDrawable;

  protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.label = label;
  }

  /**
   * In ImageTextBinding both values are applied to the label, the text and a drawable at its
   * start, and nothing is bound to the image view.
   */
  public abstract void setText(@Nullable String text);

  public abstract void setDrawable(@Nullable Drawable drawable);
}
