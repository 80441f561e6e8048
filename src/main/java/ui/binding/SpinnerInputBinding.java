/*
 * Binds a MaterialSpinner inside a TextInputLayout to the options, selectedIndex, hint, enabled
 * and required values held by SpinnerFieldBinding, two-way for the selection. Each setter sets one
 * dirty bit and requests a rebind. executeBindings clears the bits under the lock and updates only
 * the views whose bits were set. A user change on the spinner reaches the inverse listener, which
 * writes the new position back through setSelectedIndex and so feeds the same dirty-bit path.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.ViewAdapters;
import app.ui.form.FormViewExtensionsKt;
import app.view.ext.ViewExtensionsKt;

import ch.velsator.boardroom.core.views.materialspinner.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class SpinnerInputBinding extends SpinnerFieldBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }
    private static final SparseIntArray includedViews = null;
    // writes the spinner's selected position back into selectedIndex
    private InverseBindingListener mboundView1androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the position the spinner now shows. setSelectedIndex then sets bit 0x20, so
            // the next pass writes that same position back to the spinner.
            int selectedItemPosition = ViewAdapters.getSelectedPosition(spinner);
            SpinnerInputBinding binding = SpinnerInputBinding.this;
            int previousIndex = binding.selectedIndex;
            if (binding != null) {
                binding.setSelectedIndex(selectedItemPosition);
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public SpinnerInputBinding(
        @NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Two slots: slot 0 holds the TextInputLayout and slot 1 the spinner, as the private
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }

    private SpinnerInputBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // localFieldCount 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(
            bindingComponent, root, 0, (ch.velsator.boardroom.core.views.materialspinner.MaterialSpinner) bindings[1],
            (com.google.android.material.textfield.TextInputLayout) bindings[0]
        );
        this.spinner.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x40, replacing the initial -1L, and schedules the first
        // pass, which also attaches the selection listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. The enabled, required and selectedIndex setters take
        // primitives, so a null Boolean or Integer passed here throws NullPointerException on
        // unboxing.
        boolean variableSet = true;
        if (55 == variableId) {
            setValue((java.lang.String) variable);
        } else if (122 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (162 == variableId) {
            setOptions((java.util.List) variable);
        } else if (165 == variableId) {
            setHint((java.lang.String) variable);
        } else if (123 == variableId) {
            setRequired((java.lang.Boolean) variable);
        } else if (250 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.value = Value;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bits 0x2 (enabled) and 0x10 (required) share the edit-mode step, mask 0x52, so
            // changing either reapplies both values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setRequired(boolean Required) {
        this.required = Required;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setOptions(@Nullable java.util.List Options) {
        this.options = Options;
        synchronized (this) {
            // Bit 0x4 refills the spinner items, mask 0x44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.hint = Hint;
        synchronized (this) {
            // Bit 0x8 reapplies the layout hint, mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized (this) {
            // Bit 0x20 reapplies the spinner position, mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter or the inverse listener firing during the
        // pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledValue
            = enabled;
        java.util.List optionsValue
            = options;
        java.lang.String hintValue
            = hint;
        boolean requiredValue
            = required;
        int selectedIndexValue
            = selectedIndex;

        // Example: setOptions(list) then setSelectedIndex(2) before a pass gives flags 0x24. Both
        // steps run, and the items are replaced before position 2 is applied, so the index refers
        // to the new list.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewExtensionsKt.setSpinnerItems(this.spinner, optionsValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapters.setSelectedPosition(this.spinner, selectedIndexValue);
        }
        // Runs only on a full refresh (0x40), so the inverse listener is attached once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewAdapters.setSelectedPositionListener(this.spinner, mboundView1androidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.inputLayout.setHint(hintValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // enabled and required are passed together, both taken from this pass's snapshot.
            FormViewExtensionsKt.setEditMode(this.inputLayout, enabledValue, requiredValue);
        }
    }
}
