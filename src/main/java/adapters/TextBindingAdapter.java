/*
 * Forwards binding calls on a TextView to the data-binding library's TextView adapter, with
 * several method names mapping to the same target.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text and compound-drawable setters that the bindings call; the work is the data-binding
 * library's TextView adapter.
 */
public class TextBindingAdapter {
  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  public static void setTextValue(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  /**
   * The library adapter applies the size in pixels, not scaled pixels, so a caller passing 14 gets
   * 14 px.
   */
  public static void setTextSize(TextView view, float size) {
    TextViewBindingAdapter.setTextSize(view, size);
  }

  /**
   * This method, setStartDrawable and setCompoundDrawable all set the start drawable, which sits
   * on the right in right-to-left layouts.
   */
  public static void setDrawable(TextView view, Drawable drawable) {
    TextViewBindingAdapter.setDrawableStart(view, drawable);
  }

  public static void setStartDrawable(TextView view, Drawable drawable) {
    TextViewBindingAdapter.setDrawableStart(view, drawable);
  }

  public static void setCompoundDrawable(TextView view, Drawable drawable) {
    TextViewBindingAdapter.setDrawableStart(view, drawable);
  }

  /**
   * Unlike the start setters, this sets the left drawable whatever the layout direction.
   */
  public static void setLeftDrawable(TextView view, Drawable drawable) {
    TextViewBindingAdapter.setDrawableLeft(view, drawable);
  }
}
