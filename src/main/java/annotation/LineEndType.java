package annotation;

/**
 * Line ending types that are used with line and polyline annotations.
 *
 * @see LineAnnotation#setLineEnds(LineEndType, LineEndType)
 * @see PolylineAnnotation#setLineEnds(LineEndType, LineEndType)
 */
public enum LineEndType {

  /** No line ending will be set. This is the default. */
  NONE,

  /** A square which's size depends on {@link BaseAnnotation#getBorderWidth()} value. */
  SQUARE,

  /** A circle which's size depends on {@link BaseAnnotation#getBorderWidth()} value. */
  CIRCLE,

  /** A diamond shape which size depends on {@link BaseAnnotation#getBorderWidth()} value. */
  DIAMOND,

  /** An open arrow which's size depends on {@link BaseAnnotation#getBorderWidth()} value. */
  OPEN_ARROW,

  /** A closed arrow which's size depends on {@link BaseAnnotation#getBorderWidth()} value. */
  CLOSED_ARROW,

  /** A butt line ending which's size depends on {@link BaseAnnotation#getBorderWidth()} value. */
  BUTT,

  /** A reverse version of {@link #OPEN_ARROW}. */
  REVERSE_OPEN_ARROW,

  /** A reverse version of {@link #CLOSED_ARROW}. */
  REVERSE_CLOSED_ARROW,

  /** A slash which's size depends on {@link BaseAnnotation#getBorderWidth()} value. */
  SLASH
}
