package image.transcode;

import L7.h_2;

import N7.v_2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Hands the bitmap of a {@link android.graphics.drawable.BitmapDrawable} to the bitmap transcoder
 * and a {@link Y7.c_2} drawable to the drawable transcoder. All other drawables return
 * {@code null}.
 */
public final class DrawableTranscoder implements ResourceTranscoder {
  /**
   * Used only for BitmapDrawable inputs.
   */
  private final O7.d_2 bitmapPool;
  private final ResourceTranscoder bitmapTranscoder;
  private final ResourceTranscoder drawableTranscoder;

  public DrawableTranscoder(O7.d_2 bitmapPool, ResourceTranscoder bitmapTranscoder,
                            ResourceTranscoder drawableTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.drawableTranscoder = drawableTranscoder;
  }

  @Override
  public v_2 transcode(v_2 toTranscode, h_2 options) {
    Drawable drawable = (Drawable) toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      Bitmap drawableBitmap = ((BitmapDrawable) drawable).getBitmap();
      // A new resource is built from the bitmap and bitmapPool, and that resource, not
      // toTranscode, goes to the bitmap transcoder.
      v_2 bitmapResource = U7.e_2.c(drawableBitmap, bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof Y7.c_2) {
      // Here the same resource goes on unchanged; passThrough returns its argument as is.
      return drawableTranscoder.transcode(passThrough(toTranscode), options);
    }

    return null;
  }

  private static v_2 passThrough(v_2 toPassThrough) {
    return toPassThrough;
  }
}
