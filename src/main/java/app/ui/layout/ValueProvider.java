/*
 * Single-method contract through which parent data such as ValueModifier exposes its held object.
 */
package app.ui.layout;

/**
 * Provides value
 */
public interface ValueProvider {
    public Object getValue();
}
