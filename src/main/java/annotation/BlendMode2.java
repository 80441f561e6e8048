/*
 * Lists twelve named color blend modes, with NORMAL as the first constant.
 */
package annotation;

public enum BlendMode2 {
  NORMAL, MULTIPLY, SCREEN, OVERLAY, DARKEN, LIGHTEN, COLOR_DODGE, COLOR_BURN, SOFT_LIGHT, HARD_LIGHT, DIFFERENCE, EXCLUSION;

}
