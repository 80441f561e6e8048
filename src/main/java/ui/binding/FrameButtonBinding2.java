package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: only 2, the first pass set by D(). No setter marks a bit.
 */
public class FrameButtonBinding2 extends FrameButtonBinding {
    private static final androidx.databinding.p_2.i_2 sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public FrameButtonBinding2(androidx.databinding.f_2 bindingComponent, View view) {
        // 2 slots: 0 is the container and 1 is the button, which is listed in sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.p_2.G(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FrameButtonBinding2(androidx.databinding.f_2 bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (FrameLayout)objArray[0], (MaterialButton)objArray[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        Q(view);
        D();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        L();
    }

    @Override
    protected boolean H(int n, Object object, int n1) {
        return false;
    }

    @Override
    public boolean R(int n, Object object) {
        boolean handled = true;
        if (44 == n) {
            setBadgeCount(((Integer)object));
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the count only. It sets no dirty bit, and p() reads nothing, so the value does not
     * reach a view through this binding.
     */
    public void setBadgeCount(Integer n) {
        this.badgeCount = n;
    }

    /**
     * Only clears the flags. No view here is driven by an input.
     */
    @Override
    protected void p() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362664, 1);
    }
}
