package image.transcode;

import L7.h_2;

import N7.v_2;

import java.nio.ByteBuffer;

/**
 * A {@link ResourceTranscoder} that converts {@link
 * Y7.c_2}s into byte arrays.
 */
public class GifDrawableToBytesTranscoder implements ResourceTranscoder {
  @Override public v_2 transcode(v_2 toTranscode, h_2 options) {
    Y7.c_2 gifData = (Y7.c_2) toTranscode.get();
    // The bytes come from the ByteBuffer returned by c() and are wrapped in a new resource.
    ByteBuffer byteBuffer = gifData.c();
    return new V7.b_2(h8.a_2.d(byteBuffer));
  }
}
