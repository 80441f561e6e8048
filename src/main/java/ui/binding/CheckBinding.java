/*
 * Abstract binding base carrying one checked flag, which subclasses assign through setChecked.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBinding extends ViewDataBinding {

    protected CheckBinding(Object component, View root, int incrementalFlagsCount) {
        super(component, root, incrementalFlagsCount);
    }

    protected boolean checked;

    public abstract void setChecked(boolean newChecked);
}
