/*
 * Defines the abstract base for a layout with two TextViews in a ConstraintLayout root. It only
 * keeps final references to the root and both texts, and has no bound variables or setters.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding3 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout rootLayout;

    protected TextPairBinding3(final Object bindingComponent, final View view, final int localFieldCount, final ConstraintLayout rootLayout, final TextView firstText, final TextView secondText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
