/*
 * Compresses a decoded Bitmap resource into a byte-array resource, and releases the input resource
 * once the bytes are written.
 */
package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * A {@link ResourceTranscoder} that converts {@link
 * android.graphics.Bitmap} to byte arrays using {@link android.graphics.Bitmap#compress(android.graphics.Bitmap.CompressFormat,
 * int, java.io.OutputStream)} with the given {@link android.graphics.Bitmap.CompressFormat} and quality.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder {
  private final Bitmap.CompressFormat compressFormat;
  private final int quality;

  public BitmapToBytesTranscoder() {
    // Defaults to JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress accepts.
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapToBytesTranscoder(Bitmap.CompressFormat compressFormat, int quality) {
    this.compressFormat = compressFormat;
    this.quality = quality;
  }

  @Override public Resource transcode(Resource toTranscode, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = (Bitmap) toTranscode.get();
    bitmap.compress(compressFormat, quality, os);

    // The input is recycled only after compress has written the bytes, because recycling can hand
    // the bitmap back for reuse; toByteArray copies the stream's bytes into the new resource.
    toTranscode.recycle();
    return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
  }
}
