/*
 * Wraps an incoming resource in a lazily built BitmapDrawable resource, using the Resources held
 * since construction.
 */
package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;

import com.bumptech.glide.util.Preconditions;

public class ResourceDrawableTranscoder implements ResourceTranscoder {
  private final Resources resources;

  public ResourceDrawableTranscoder(Resources resources) {
    // A null Resources fails here at construction, through Glide's Preconditions, rather than on
    // the first transcode.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource transcode(Resource toTranscode, Options options) {
    // Passes the stored resources together with the incoming resource to LazyBitmapDrawableResource.obtain.
    return com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
