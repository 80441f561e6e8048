/*
 * Wraps a frame layout holding one button, and the layout has no bound expressions, so
 * executeBindings() only clears the dirty flags. invalidateAll() sets bit 2 and requests a rebind,
 * and hasPendingBindings() reports true until that pass runs. setVariable() accepts only id 44,
 * whose value is stored.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: only 2, the first pass set by invalidateAll(). No setter marks a bit.
 */
public class FrameButtonBinding2 extends FrameButtonBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public FrameButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FrameButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (FrameLayout)objArray[0], (MaterialButton)objArray[1]);
        // -1 lasts only until invalidateAll() below sets 2.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n1) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean handled = true;
        // The object is cast to Integer, so a value of any other type throws ClassCastException.
        if (44 == n) {
            setBadgeCount(((Integer)object));
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the count only. It sets no dirty bit, and executeBindings() reads nothing, so the value does not
     * reach a view through this binding.
     */
    public void setBadgeCount(Integer n) {
        this.badgeCount = n;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags only; no view is updated.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The button has an id and fills slot 1; the frame is slot 0.
        viewsWithIds.put(2131362664, 1);
    }
}
