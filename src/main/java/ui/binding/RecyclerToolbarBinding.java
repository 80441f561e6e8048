/*
 * Abstract binding base for a layout holding a RecyclerView and an included toolbar binding; it
 * only stores the two so subclasses and callers can reach them.
 */
package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView list;

    public final ToolbarBinding4 toolbar;

    protected RecyclerToolbarBinding(Object object, View view, int i, RecyclerView list, ToolbarBinding4 toolbar) {
        super(object, view, i);
        this.list = list;
        this.toolbar = toolbar;
    }
}
