/*
 * Abstract binding base with a single label TextView and a ColoredItem details variable that
 * subclasses set through setDetails and read when binding.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cybevel.ColorItemViewHolder;

public abstract class LabelBinding5 extends ViewDataBinding {

    public final TextView label;
    protected ColorItemViewHolder.ColoredItem details;

    protected LabelBinding5(Object o, View root, int localFieldCount, TextView label) {
        super(o, root, localFieldCount);
        this.label = label;
    }

    public abstract void setDetails(@Nullable final ColorItemViewHolder.ColoredItem item);

}
