/*
 * Holds a thumbnail card's label, thumbnail image and badge views along with its visible, title
 * and highlighted values. The getters return whatever the last setter stored, which may be null
 * for each of the three.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailStateBinding extends ViewDataBinding {
  public final TextView label;

  public final ImageView thumbnail;

  public final ImageView badge;

  /**
   * Boxed, so null is possible; ThumbnailStateBindingImpl treats null as false.
   */
  protected Boolean mVisible;

  protected String mTitle;

  protected Boolean mHighlighted;

  protected ThumbnailStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView thumbnail, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.thumbnail = thumbnail;
    this.badge = badge;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setTitle(String title);

  public abstract void setHighlighted(Boolean highlighted);

  public Boolean getVisible() {
    return mVisible;
  }

  public String getTitle() {
    return mTitle;
  }

  public Boolean getHighlighted() {
    return mHighlighted;
  }
}
