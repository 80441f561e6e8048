/*
 * Static binding setters that forward to the data-binding library's ViewBindingAdapter; only the
 * two-argument setClickListener calls View.setOnClickListener directly.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Background and click setters that the bindings call; the work is the data-binding library's
 * View adapter.
 */
public class ViewBackgroundAdapter {
  public static void setBackground(View view, Drawable drawable) {
    ViewBindingAdapter.setBackground(view, drawable);
  }

  /**
   * setOnClick sets the listener and then the clickable flag, so false leaves the view unclickable
   * even with a listener; setClickListener, setClickable and setClickableBackground make the same
   * call.
   */
  public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
    ViewBindingAdapter.setOnClick(view, listener, clickable);
  }

  public static void setClickListener(View view, View.OnClickListener listener, boolean clickable) {
    ViewBindingAdapter.setOnClick(view, listener, clickable);
  }

  /**
   * Here a non-null listener makes the view clickable.
   */
  public static void setClickListener(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  public static void setClickable(View view, View.OnClickListener listener, boolean clickable) {
    ViewBindingAdapter.setOnClick(view, listener, clickable);
  }

  public static void setClickableBackground(View view, View.OnClickListener listener,
      boolean clickable) {
    ViewBindingAdapter.setOnClick(view, listener, clickable);
  }
}
