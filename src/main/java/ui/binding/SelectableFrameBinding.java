/*
 * Binds a frame whose background color follows the enabled flag and whose divider shows the
 * selected flag, using the enabled and selected fields and divider view of SeparatorBinding.
 * setEnabled sets bit 1, setSelected sets bit 2 and invalidateAll sets bit 4. executeBindings
 * updates the background when bit 1 or 4 is set and the divider when bit 2 or 4 is set. Slot 0 is
 * the frame root and slot 1 the divider.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.view.ext.ViewExtensionsKt;

public class SelectableFrameBinding extends SeparatorBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout frameLayout;

    /**
     * Holds -1 until the constructor's invalidateAll assigns 4.
     */
    private long pendingFlags = -1;

    public SelectableFrameBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, androidx.databinding.ViewDataBinding.mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectableFrameBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] mappedBindings) {
        super(bindings, root, 0, (View) mappedBindings[1]);
        this.frameLayout = (FrameLayout) mappedBindings[0];
        this.frameLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 4 (0b100) is in both masks in executeBindings, so a full refresh redraws both the
            // background and the divider.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 130 and 138 must match the ids passed to notifyPropertyChanged() in the setters.
        if (130 == variableId) {
            // Unboxing the Boolean throws NullPointerException on a null value.
            setEnabled((Boolean) variable);
            return true;
        } else if (138 == variableId) {
            setSelected((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        final boolean enabled = this.enabled;
        final boolean selected = this.selected;
        // Stays 0 when enabled is not dirty, but then the background is not written either.
        int backGroundColor = 0;

        // Mask 0b101 means setEnabled or a full refresh; for example, after setSelected alone
        // (0b10) this is 0, so the color lookup is skipped.
        final long enabledDirtyFlags = pendingFlags & 0b101L;
        if (enabledDirtyFlags != 0) {
            if (enabledDirtyFlags != 0) {
                pendingFlags |= enabled ? 0b10000 : 0b1000;
            }
            // lookup color
            backGroundColor = enabled ? getColorFromResource(frameLayout, 2131100585) : getColorFromResource(frameLayout, 2131100584);
        }
        // Mask 0b110 means setSelected or a full refresh; for example, flags of 0b100 after
        // invalidateAll give 0b100 both here and in the enabled mask, so both views update.
        final long selectedDirtyFlags = pendingFlags & 0b110L;

        if ((pendingFlags & 0b101L) != 0) {
            // The color int is turned into a ColorDrawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(frameLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backGroundColor));
        }
        if (selectedDirtyFlags != 0) {
            ViewExtensionsKt.setSelectedVisual(divider, selected);
        }
    }
}
