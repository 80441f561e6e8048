/*
 * Concrete ModifierLocal that passes its single function straight to the superclass.
 */
package modifierlocal;

import kotlin.jvm.functions.Function0;

public final class ModifierLocalWithDefault extends ModifierLocal {
    public ModifierLocalWithDefault(Function0 function0) {
        super(function0, null);
    }
}
