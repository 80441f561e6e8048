/*
 * Holds the single fragment container view of a layout that binds no variables.
 * FragmentContainerBindingImpl supplies that view from its mapped bindings.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
