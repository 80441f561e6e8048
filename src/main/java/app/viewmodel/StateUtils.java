/*
 * Reports whether the shared RuntimeState instance is enabled.
 */
package app.viewmodel;

import runtime.RuntimeState;

public abstract class StateUtils {
    public static final boolean isEnabled() {
        return RuntimeState.getInstance().isEnabled();
    }
}
