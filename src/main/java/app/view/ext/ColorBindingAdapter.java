package app.view.ext;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Tints an image with a colour value, or with a colour resource where the binding passes one.
 */
public class ColorBindingAdapter {
  public static void setTint(ImageView view, int color) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
  }

  public static void setTint(ImageView view, Integer colorRes) {
    setTintRes(view, colorRes == null ? 0 : colorRes);
  }

  public static void setIconColor(ImageView view, int colorRes) {
    setTintRes(view, colorRes);
  }

  /** 0 removes the tint. */
  public static void setTintRes(ImageView view, int colorRes) {
    ImageViewCompat.setImageTintList(view,
        colorRes == 0 ? null : ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
  }
}
