/*
 * Binds an info row: the caption becomes the name text, the count becomes the icon tint, and the
 * index becomes the value text through a shared adapter. Each setter sets its own bit (index 0b1,
 * caption 0b10, count 0b100) and invalidateAll sets 0b1000; executeBindings takes the bits and
 * updates only the views whose mask matches. Mapped slots are 0 root, 1 icon, 2 value and 3 name.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.ColorBindingAdapter;
import app.view.ext.CommonBindingAdapters;

public class InfoItemImplBinding extends InfoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    private long pendingFlags = -1;

    public InfoItemImplBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoItemImplBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        super(bindings, root, 0, (TextView) mappedBindings[3],
                (ImageView) mappedBindings[1], (TextView) mappedBindings[2]);
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) mappedBindings[0];
        this.root.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        Integer index;
        String caption;
        Integer tint;
        // Takes the flags and clears them under the lock, so a setter running during the pass
        // triggers a new pass.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        index = this.index;
        caption = this.caption;
        // The count variable is read as the tint value.
        tint = this.count;

        // Each mask pairs a setter's bit with the full-refresh bit 0b1000; for example, flags of
        // 0b100 (setCount only) give caption 0, tint 0b100 and index 0, so only the icon is
        // tinted.
        final long captionDirtyFlags = pendingFlags & 0b1010;
        final long tintDirtyFlags = pendingFlags & 0b1100;
        int tintInt = 0;

        if (tintDirtyFlags != 0) {
            // safeUnbox turns a null count into 0, so a null count tints with color value 0
            // instead of throwing.
            tintInt = safeUnbox(tint);
        }

        final long indexDirtyFlagCheckBit = pendingFlags & 0b1001;
        if (captionDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, caption);
        }

        if (tintDirtyFlags != 0) {
            ColorBindingAdapter.setTint(this.iconView, tintInt);
        }

        if (indexDirtyFlagCheckBit != 0) {
            // The index is passed as an Integer, so a null index reaches the adapter as null.
            CommonBindingAdapters.setValue(this.valueView, index);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0b1000 matches all three masks, so every view is written.
            pendingFlags = 0b1000;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // 165, 61 and 106 must match the ids passed to notifyPropertyChanged() in the setters.
        if (165 == variableId) {
            // Each cast throws ClassCastException if the value has the wrong type for its id.
            setIndex((Integer) variable);
            handled = true;
        } else if (61 == variableId) {
            setCaption((String) variable);
            handled = true;
        } else if (106 == variableId) {
            setCount((Integer) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public void setCaption(String value) {
        this.caption = value;
        synchronized (this) {
            pendingFlags |= 0b10;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer value) {
        this.count = value;
        synchronized (this) {
            pendingFlags |= 0b100;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setIndex(Integer value) {
        this.index = value;
        synchronized (this) {
            pendingFlags |= 0b1;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

}
