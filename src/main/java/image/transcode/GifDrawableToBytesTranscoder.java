package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

/**
 * A {@link ResourceTranscoder} that converts {@link
 * com.bumptech.glide.load.resource.gif.GifDrawable}s into byte arrays.
 */
public class GifDrawableToBytesTranscoder implements ResourceTranscoder {
  @Override public Resource transcode(Resource toTranscode, Options options) {
    com.bumptech.glide.load.resource.gif.GifDrawable gifData = (com.bumptech.glide.load.resource.gif.GifDrawable) toTranscode.get();
    // The bytes come from the ByteBuffer returned by getBuffer() and are wrapped in a new resource.
    ByteBuffer byteBuffer = gifData.getBuffer();
    return new com.bumptech.glide.load.resource.bytes.BytesResource(com.bumptech.glide.util.ByteBufferUtil.toBytes(byteBuffer));
  }
}
