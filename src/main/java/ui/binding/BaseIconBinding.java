/*
 * Abstract binding base with no views or variables of its own; its constructor only forwards to
 * ViewDataBinding.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconBinding extends ViewDataBinding {

    protected BaseIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
