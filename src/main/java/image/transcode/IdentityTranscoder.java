package image.transcode;

import L7.h_2;

import N7.v_2;

/**
 * A transcoder that returns the given resource unchanged.
 */
public class IdentityTranscoder implements ResourceTranscoder {

  /**
   * Stateless, so one shared instance suffices.
   */
  private static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

  public static ResourceTranscoder getInstance() {
    return INSTANCE;
  }

  /**
   * Returns the same resource; nothing is recycled or copied.
   */
  @Override public v_2 transcode(v_2 toTranscode, h_2 options) {
    return toTranscode;
  }
}
