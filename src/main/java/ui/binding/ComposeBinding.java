/*
 * Abstract data binding whose only view is a ComposeView, kept in a final field for hosting
 * Compose content.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {

    // region Members

    public final ComposeView composeView;

    // endregion


    // region Construction

   protected ComposeBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView) {
       super(bindingComponent, root, localFieldCount);
       this.composeView = composeView;
    }

    // endregion
}
