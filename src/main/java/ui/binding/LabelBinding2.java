/*
 * Holds a single label TextView and a count variable for a concrete subclass; no setter or getter
 * for the count is declared here.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding2 extends ViewDataBinding {

    public final TextView labelView;
    protected Integer mCount;

    protected LabelBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

}
