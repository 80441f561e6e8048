/*
 * Holds a boolean state cell that starts false; while it is true, FontScaleConverter takes only
 * the linear font-scale path.
 */
package ui.density;

import state.StateCell;
import state.StateFactory;

public abstract class FontScalingFlags {

    private static final StateCell<Boolean> enabledState = StateFactory.create(Boolean.FALSE, null, 2, null);

    public static final boolean isEnabled() {
        return enabledState.getValue();
    }

}
