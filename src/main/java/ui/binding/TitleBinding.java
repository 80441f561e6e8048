/*
 * Abstract binding that holds only a protected title string and passes its constructor arguments
 * straight to ViewDataBinding.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    // region Members

    protected String title;

    // endregion

    // region Construction

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // endregion

}
