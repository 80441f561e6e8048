package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

/**
 * Turns a color value of a binding expression into the drawable or color list that a view
 * setter takes.
 */
public class DrawableResolver {
  public static ColorDrawable resolve(int color) {
    return Converters.convertColorToDrawable(color);
  }

  public static ColorDrawable colorToDrawable(int color) {
    return Converters.convertColorToDrawable(color);
  }

  public static ColorDrawable fromColor(int color) {
    return Converters.convertColorToDrawable(color);
  }

  public static ColorDrawable toDrawable(int color) {
    return Converters.convertColorToDrawable(color);
  }

  public static ColorStateList toColorStateList(int color) {
    return Converters.convertColorToColorStateList(color);
  }

  public static ColorStateList resolveTintList(int color) {
    return Converters.convertColorToColorStateList(color);
  }
}
