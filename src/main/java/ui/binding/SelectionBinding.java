package ui.binding;

import android.view.View;

import app.agenda.Group;

/**
 * Base with an included header binding. Subclasses store the Group selection.
 */
public abstract class SelectionBinding extends androidx.databinding.ViewDataBinding {
    public final LabelBinding5 header;
    protected Group selection;

    public abstract void setSelection(Group group2);

    protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LabelBinding5 header2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header2;
    }
}
