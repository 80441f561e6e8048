/*
 * Single-key local map whose value lives in a Compose MutableState, so getValue reads snapshot
 * state and setValue writes it. The key is fixed at construction and compared by identity.
 * getValue and setValue throw IllegalStateException for any other key.
 */
package modifierlocal;

import androidx.compose.runtime.MutableState;
import runtime.SnapshotStates;

public final class ModifierLocalStateMap extends ModifierLocalMap {
    private final ModifierLocal key;
    private final MutableState state;

    public ModifierLocalStateMap(ModifierLocal modifierLocal) {
        super(null);
        this.key = modifierLocal;
        // The state starts out holding null, so getValue returns null until setValue is called.
        this.state = SnapshotStates.mutableStateOf(null, null, 2, null);
    }

    private final Object getState() {
        return this.state.getValue();
    }

    private final void setState(Object obj) {
        this.state.setValue(obj);
    }

    @Override
    public boolean matches(ModifierLocal key) {
        return key == this.key;
    }

    @Override
    public Object getValue(ModifierLocal key) {
        if (key != this.key) {
            throw new IllegalStateException("Check failed.");
        }
        Object state = getState();
        return state == null ? null : state;
    }

    public void setValue(ModifierLocal key, Object value) {
        if (key != this.key) {
            throw new IllegalStateException("Check failed.");
        }
        setState(value);
    }
}
