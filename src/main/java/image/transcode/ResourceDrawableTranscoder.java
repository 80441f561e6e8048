package image.transcode;

import L7.h_2;

import N7.v_2;

import android.content.res.Resources;

import h8.j_2;

public class ResourceDrawableTranscoder implements ResourceTranscoder {
  private final Resources resources;

  public ResourceDrawableTranscoder(Resources resources) {
    this.resources = j_2.d(resources);
  }

  @Override
  public v_2 transcode(v_2 toTranscode, h_2 options) {
    // Passes the stored resources together with the incoming resource to U7.v_2.c.
    return U7.v_2.c(resources, toTranscode);
  }
}
