/*
 * Abstract data-binding base for a detail row: it holds the barrier, image, divider and two text
 * views that a subclass constructor passes in, plus five bindable values (drawable, title,
 * subtitle, enabled flag and click listener). The getters return the stored fields directly. Each
 * setter is abstract, so the concrete binding records the value, marks it dirty and schedules a
 * rebind.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding2 extends ViewDataBinding {
  public final Barrier barrier;

  public final ImageView image;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  @Bindable
  protected Drawable mDrawable;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already resolved from the inflated layout. The superclass receives only the
   * binding component, the root view and the count of observed local fields.
   */
  protected BaseDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView image, View divider, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.image = image;
    this.divider = divider;
    this.titleText = title;
    this.subtitleText = subtitle;
  }

  @Nullable
  public Drawable getDrawable() {
    return mDrawable;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setDrawable(@Nullable Drawable drawable);

  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
