/*
 * Local map holding a single key-value pair, which setPair can replace. matches compares keys by
 * identity, and getValue throws IllegalStateException for any other key.
 */
package modifierlocal;

public final class ModifierLocalPairMap extends ModifierLocalMap {
    private ModifierLocalPair pair;

    public ModifierLocalPairMap(ModifierLocalPair modifierLocalPair) {
        super(null);
        this.pair = modifierLocalPair;
    }

    public final void setPair(ModifierLocalPair modifierLocalPair) {
        this.pair = modifierLocalPair;
    }

    @Override
    public boolean matches(ModifierLocal key) {
        return key == pair.getKey();
    }

    @Override
    public Object getValue(ModifierLocal key) {
        if (key != pair.getKey()) {
            throw new IllegalStateException("Check failed.");
        }
        return pair.getValue();
    }
}
