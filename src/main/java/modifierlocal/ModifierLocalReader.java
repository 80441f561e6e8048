/*
 * Single lookup operation that returns the value held for a given ModifierLocal.
 */
package modifierlocal;

public interface ModifierLocalReader {
    Object read(ModifierLocal modifierLocal);
}
