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

  /**
   * Tints the icon with a colour resource. Its one caller, the tasks overview's empty header, hands it the header's
   * action, a string resource (no tint), or 0.
   */
  public static void setIconColor(ImageView view, int colorRes) {
    boolean colour = colorRes != 0 && "color".equals(view.getResources().getResourceTypeName(colorRes));
    setTintRes(view, colour ? colorRes : 0);
  }

  /** 0 removes the tint. */
  public static void setTintRes(ImageView view, int colorRes) {
    ImageViewCompat.setImageTintList(view,
        colorRes == 0 ? null : ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
  }
}
