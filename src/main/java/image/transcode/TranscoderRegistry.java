package image.transcode;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of {@link ResourceTranscoder}s that converts from one type of resource to another.
 */
public class TranscoderRegistry {
  /**
   * Searched in registration order and guarded by the instance lock in every method, since
   * ArrayList is not thread-safe.
   */
  private final List<TranscoderEntry> transcoders = new ArrayList<>();

  /**
   * Returns a {@link ResourceTranscoder} capable of converting the decoded resource class to the
   * transcode class.
   *
   * <p> If the transcode class is assignable from the decoded class this method will return
   * {@link IdentityTranscoder}. If no registered transcoder matches, an
   * {@link IllegalArgumentException} will be thrown. </p>
   *
   * @param decodedClass The class of the resource to be transcoded.
   * @param transcodeClass The class of the resource to transcode to.
   */
  public synchronized ResourceTranscoder getTranscoder(Class decodedClass, Class transcodeClass) {
    // Checked before any registered entry, so a transcoder registered for an assignable pair is
    // never returned.
    if (transcodeClass.isAssignableFrom(decodedClass)) {
      return IdentityTranscoder.getInstance();
    }

    // First match wins, so an earlier, broader entry shadows later ones.
    for (TranscoderEntry entry : transcoders) {
      if (entry.matches(decodedClass, transcodeClass)) {
        return entry.transcoder;
      }
    }

    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + decodedClass + " to " + transcodeClass);
  }

  /**
   * Returns the resource class once if it is assignable from the decoded class, otherwise once for
   * every registered transcoder that handles the pair.
   */
  public synchronized List getTranscodeClasses(Class decodedClass, Class resourceClass) {
    List transcodeClasses = new ArrayList();
    if (resourceClass.isAssignableFrom(decodedClass)) {
      transcodeClasses.add(resourceClass);
      return transcodeClasses;
    }

    for (TranscoderEntry entry : transcoders) {
      if (entry.matches(decodedClass, resourceClass)) {
        transcodeClasses.add(resourceClass);
      }
    }
    return transcodeClasses;
  }

  public synchronized void register(Class decodedClass, Class transcodedClass,
      ResourceTranscoder transcoder) {
    transcoders.add(new TranscoderEntry(decodedClass, transcodedClass, transcoder));
  }

  private static final class TranscoderEntry {
    private final Class fromClass;
    private final Class toClass;
    final ResourceTranscoder transcoder;

    TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    /**
     * The entry's from-class must be a supertype of the decoded class, and the requested class a
     * supertype of the entry's to-class: an entry Drawable to Bitmap matches BitmapDrawable
     * requested as Bitmap.
     */
    public boolean matches(Class fromClazz, Class toClazz) {
      return fromClass.isAssignableFrom(fromClazz) && toClazz.isAssignableFrom(toClass);
    }
  }
}
