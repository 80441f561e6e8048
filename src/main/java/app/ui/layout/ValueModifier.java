package app.ui.layout;

import ui.layout.h0_2;

/**
 * Holds one mutable value, which may be replaced after construction.
 */
public final class ValueModifier extends androidx.compose.ui.e_2.c_2 implements h0_2, ValueProvider {
    private Object value;

    public ValueModifier(Object value) {
        this.value = value;
    }
    
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Ignores both arguments and always returns this modifier itself.
     */
    @Override
    public Object k(L0.d_2 self, Object obj) {
        return this;
    }
    
    @Override
    public Object getValue() {
        return value;
    }
}
