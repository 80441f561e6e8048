package ui.binding;

import android.view.View;

import app.agenda.Group2;

/**
 * Base with an included header binding. Subclasses store the Group2 selection.
 */
public abstract class SelectionBinding extends androidx.databinding.ViewDataBinding {
    public final LabelBinding5 header;
    protected Group2 selection;

    public abstract void setSelection(Group2 group2);

    protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LabelBinding5 header2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header2;
    }
}
