/*
 * Names seven border styles, from NONE and SOLID through UNKNOWN.
 */
package annotation;

public enum BorderStyle {
  NONE, SOLID, DASHED, BEVELED, INSET, UNDERLINE, UNKNOWN
}
