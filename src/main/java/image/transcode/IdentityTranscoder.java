/*
 * Returns each resource as given, with no conversion or copy.
 */
package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transcoder that returns the given resource unchanged.
 */
public class IdentityTranscoder implements ResourceTranscoder {

  /**
   * One shared instance serves every caller, since the transcoder holds no state.
   */
  private static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

  public static ResourceTranscoder getInstance() {
    return INSTANCE;
  }

  @Override public Resource transcode(Resource toTranscode, Options options) {
    return toTranscode;
  }
}
