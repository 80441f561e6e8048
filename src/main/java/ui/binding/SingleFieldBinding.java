/*
 * Abstract binding base with no view fields, only a label string that the concrete binding's
 * setLabel fills.
 */
package ui.binding;

import android.view.View;

public abstract class SingleFieldBinding extends androidx.databinding.ViewDataBinding {
    protected String label;

    public abstract void setLabel(String str);

    protected SingleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
