package ui.binding;

import android.view.View;

import androidx.databinding.p_2;

/**
 * Base with one checked flag. As a primitive, it starts false.
 */
public abstract class CheckBinding extends p_2 {

    protected CheckBinding(Object component, View root, int incrementalFlagsCount) {
        super(component, root, incrementalFlagsCount);
    }

    protected boolean checked;

    public abstract void setChecked(boolean newChecked);
}
