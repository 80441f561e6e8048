/*
 * Abstract binding base holding one divider view plus enabled and selected flags, which subclasses
 * set through the two abstract setters.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SeparatorBinding extends ViewDataBinding {

    protected SeparatorBinding(Object component, View root, int incrementalFlagsCount,
            View divider) {
        super(component, root, incrementalFlagsCount);
        this.divider = divider;
    }
    public final View divider;

    protected boolean enabled;
    protected boolean selected;

    public abstract void setEnabled(boolean enabled);
    public abstract void setSelected(boolean selected);
}
