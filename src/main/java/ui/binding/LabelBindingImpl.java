/*
 * Holds the library list's section header label for a holder that writes its text directly. No
 * dirty flags are kept: invalidateAll and executeBindings do nothing, and hasPendingBindings is
 * always false, so executePendingBindings never starts a pass.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_library_file_list_header, the library list's section header (a name's
 * initial or a date): its one TextView is the label FileListItemViewHolder writes.
 */
public class LabelBindingImpl extends LabelBinding {

    public LabelBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0, whose tag is cleared, and the label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.label.setTag(null);
        // No invalidateAll call follows, as there is nothing to bind.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
