package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for converting a {@link Resource} of one type to a {@link Resource} of another type.
 */
public interface ResourceTranscoder {
  /**
   * Implementations may return the input unchanged, a new resource, or null.
   */
  Resource transcode(Resource toTranscode, Options options);
}
