/*
 * Abstract binding that exposes one TextView and keeps a TaskAndDecisionDetails display model in a
 * protected field; no setter for the model is declared here.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;

public abstract class LabelBinding extends ViewDataBinding {

    // region Members

    public final TextView label;

    protected TaskAndDecisionDetails displayModel;

    // endregion

    // region Construction

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

   // endregion

}
