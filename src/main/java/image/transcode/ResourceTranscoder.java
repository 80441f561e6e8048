package image.transcode;

import L7.h_2;

import N7.v_2;

/**
 * An interface for converting a {@link v_2} of one type to a {@link v_2} of another type.
 */
public interface ResourceTranscoder {
  /**
   * Implementations may return the input unchanged, a new resource, or null.
   */
  v_2 transcode(v_2 toTranscode, h_2 options);
}
