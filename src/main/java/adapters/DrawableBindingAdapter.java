package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Image setters that the bindings call; the work is the data-binding library's ImageView adapter.
 */
public class DrawableBindingAdapter {
  public static void setDrawable(ImageView view, Drawable drawable) {
    ImageViewBindingAdapter.setImageDrawable(view, drawable);
  }

  public static void setImageDrawable(ImageView view, Drawable drawable) {
    ImageViewBindingAdapter.setImageDrawable(view, drawable);
  }
}
