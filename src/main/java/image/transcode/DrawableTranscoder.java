/*
 * Routes a Drawable resource by its runtime type. A BitmapDrawable's bitmap is rewrapped as a
 * bitmap resource and sent to the bitmap transcoder, a GifDrawable resource goes unchanged to the
 * drawable transcoder, and any other type yields null.
 */
package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Hands the bitmap of a {@link android.graphics.drawable.BitmapDrawable} to the bitmap transcoder
 * and a {@link com.bumptech.glide.load.resource.gif.GifDrawable} drawable to the drawable transcoder. All other drawables return
 * {@code null}.
 */
public final class DrawableTranscoder implements ResourceTranscoder {
  private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
  private final ResourceTranscoder bitmapTranscoder;
  private final ResourceTranscoder drawableTranscoder;

  public DrawableTranscoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, ResourceTranscoder bitmapTranscoder,
                            ResourceTranscoder drawableTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.drawableTranscoder = drawableTranscoder;
  }

  @Override
  public Resource transcode(Resource toTranscode, Options options) {
    Drawable drawable = (Drawable) toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      Bitmap drawableBitmap = ((BitmapDrawable) drawable).getBitmap();
      // The bitmap is wrapped in a new resource tied to bitmapPool, so only the Bitmap, not the
      // drawable resource, reaches the bitmap transcoder.
      Resource bitmapResource = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(drawableBitmap, bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
      // passThrough returns its argument, so the delegate receives the original drawable resource
      // itself.
      return drawableTranscoder.transcode(passThrough(toTranscode), options);
    }

    // This is reached for any drawable that is neither a BitmapDrawable nor a GifDrawable, so
    // callers must handle a null result.
    return null;
  }

  private static Resource passThrough(Resource toPassThrough) {
    return toPassThrough;
  }
}
