/*
 * Holds the views of an item card, including an included separator binding, together with the
 * selected, focused, loading, label and enabled values that a subclass binds to them. The abstract
 * setters are the write path for these values, and the fields are protected so the implementing
 * class can read them when it binds.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding2 extends ViewDataBinding {
  public final ImageView icon;

  public final View background;

  public final CardView card;

  public final SeparatorBinding separator;

  public final ImageView badge;

  public final TextView labelView;

  protected boolean mSelected;

  protected boolean mFocused;

  protected boolean mLoading;

  protected String mLabel;

  /**
   * Unlike the other values, mEnabled has no abstract setter here and, being boxed, stays null
   * until a subclass assigns it.
   */
  protected Boolean mEnabled;

  protected ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View background, CardView card, SeparatorBinding separator, ImageView badge,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.background = background;
    this.card = card;
    this.separator = separator;
    this.badge = badge;
    this.labelView = labelView;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setFocused(boolean focused);

  public abstract void setLoading(boolean loading);

  public abstract void setLabel(String label);
}
