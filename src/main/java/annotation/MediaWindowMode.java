package annotation;

/**
 * USE_ANNOTATION_RECTANGLE is the default window mode declared in MediaAnnotation.
 */
public enum MediaWindowMode {

  /**
   * Plays in a floating window.
   */
  FLOATING,

  /**
   * Plays in a full-screen window.
   */
  FULLSCREEN,

  /**
   * Plays in a hidden window.
   */
  HIDDEN,

  /**
   * Plays inside the annotation's rectangle.
   */
  USE_ANNOTATION_RECTANGLE;
}
