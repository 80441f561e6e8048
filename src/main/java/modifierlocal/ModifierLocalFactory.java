/*
 * Builds a ModifierLocalWithDefault around the given zero-argument function.
 */
package modifierlocal;

import kotlin.jvm.functions.Function0;

public abstract class ModifierLocalFactory {
    public static final ModifierLocalWithDefault create(Function0 function0) {
        return new ModifierLocalWithDefault(function0);
    }
}
