/*
 * Defines two border effect options: no effect, or a cloudy effect.
 */
package annotation;

public enum BorderEffect {
  NO_EFFECT, CLOUDY
}
