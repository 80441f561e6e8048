/*
 * Abstract binding base for a titled table layout that stores the root ConstraintLayout, the
 * TableLayout and the title view for subclasses and callers.
 */
package ui.binding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TableBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout root;
    public final TableLayout table;
    public final TextView titleView;

    /**
     * root is the inflated view passed to ViewDataBinding, while root1 is the mapped
     * ConstraintLayout stored in the public root field.
     */
    protected TableBinding(Object bindings, View root, int localFieldCount,
                           ConstraintLayout root1, TableLayout table, TextView titleView) {
        super(bindings, root, localFieldCount);
        this.root = root1;
        this.table = table;
        this.titleView = titleView;
    }

}
