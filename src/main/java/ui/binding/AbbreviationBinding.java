/*
 * Binds a Group selection to a title text view and to an included header binding, and keeps the
 * header's binding cycle in step with this one. Setters and change callbacks record pending work
 * as bits in dirtyFlags under the object's lock. executeBindings takes and clears those bits in
 * one step, passes the selection to the header and its name to the title, then runs the header's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the
 * header.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agenda.Group;

/**
 * Binds a Group selection to an included header and to a title showing the group's name.
 */
public class AbbreviationBinding extends SelectionBinding {

    /**
     * Declares one include under view slot 0, which is mapped into slot 2 of the array the private
     * constructor receives. No other view ids are mapped, so viewIndexes stays null.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"item_meeting_overview_group_abbreviation"}, new int[]{2}, new int[]{2131558611});
        viewIndexes = null;
    }

    /**
     * Bit 1 marks a header change, bit 2 a new selection and bit 4 a full rebind. Starting at -1
     * sets every bit, so the binding counts as pending until the first pass clears it.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout root;
    private final TextView title;

    public AbbreviationBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includedLayouts, viewIndexes));
    }

    private AbbreviationBinding(DataBindingComponent bindingComponent, View rootView, Object[] objectArray) {
        super(bindingComponent, rootView, 1, (ItemWelroZoGroupAbbreviationBinding) objectArray[2]);
        // Registering the header as contained makes it a child of this binding, so rebinds that
        // the header requests go through this one.
        setContainedBinding(this.header);
        this.root = (ConstraintLayout) objectArray[0];
        this.root.setTag(null);
        this.title = (TextView) objectArray[1];
        this.title.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed. Bit 4 alone is enough because the only mask
            // in executeBindings, 6, includes it.
            dirtyFlags = 4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        if (n != 0) {
            return false;
        }
        return onAbbreviationChanged((ItemWelroZoGroupAbbreviationBinding) object, n2);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onAbbreviationChanged(ItemWelroZoGroupAbbreviationBinding abbreviationItemBinding, int n) {
        // Only property id 0 sets bit 1. Any other property id leaves this binding unchanged and
        // returns false.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean n2 = true;
        if (87 == n) {
            setSelection((Group) object);
        } else {
            n2 = false;
        }
        return n2;
    }

    @Override
    public void setSelection(@Nullable Group selection) {
        this.selection = selection;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        String name;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        Group selection = this.selection;
        // Mask 6 is bit 2 or bit 4. Example: after invalidateAll, l = 4 and 4 & 6 = 4, so the
        // header and title are set. After a header change alone, l = 1 and 1 & 6 = 0, so only the
        // header's own bindings run. A null selection gives a null name, which clears the title.
        if (0L != (l & 6L) && selection != null) {
            name = selection.getName();
        } else {
            name = null;
        }
        if (0L != (l & 6L)) {
            this.header.setDetails(selection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, name);
        }
        // Runs after setDetails, so the header shows the new group in this same pass.
        executeBindingsOn(this.header);
    }
}
