/*
 * Builds local maps: emptyMap returns the shared empty singleton, and mapOf makes a state-backed
 * map keyed by the pair's first element, holding its second element as the value.
 */
package modifierlocal;

import kotlin.Pair;

public abstract class ModifierLocalKt {
    public static final ModifierLocalMap emptyMap() {
        return EmptyModifierLocalMap.INSTANCE;
    }

    public static final ModifierLocalMap mapOf(Pair pair) {
        ModifierLocalStateMap modifierLocalStateMap = new ModifierLocalStateMap((ModifierLocal) pair.getFirst());
        modifierLocalStateMap.setValue((ModifierLocal) pair.getFirst(), pair.getSecond());
        return modifierLocalStateMap;
    }
}
