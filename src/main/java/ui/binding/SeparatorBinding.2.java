package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.view.ext.ViewExtensionsKt;

/**
 * Binds a frame and a divider: the enabled flag picks the frame's background colour, and the
 * selected flag drives the divider's look.
 */
public class SeparatorBinding extends HeaderBinding {
    private static final androidx.databinding.p_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout frameLayout;

    /**
     * Starts at -1, so every bit is set and the first pass treats every value as changed.
     */
    private long pendingFlags = -1;

    public SeparatorBinding(androidx.databinding.f_2 bindings, View root) {
        this(bindings, root, androidx.databinding.p_2.G(bindings, root, 2, sIncludes, sViewsWithIds));
    }

    private SeparatorBinding(androidx.databinding.f_2 bindings, View root, Object[] mappedBindings) {
        super(bindings, root, 0, (View) mappedBindings[1]);
        this.frameLayout = (FrameLayout) mappedBindings[0];
        this.frameLayout.setTag(null);
        this.divider.setTag(null);
        Q(root);
        D();
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        L();
    }

    @Override
    protected boolean H(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean R(int variableId, Object variable) {
        // 130 and 138 must match the ids passed to h() in the setters.
        if (130 == variableId) {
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
        // The field is written before its bit is set, so the pass that sees bit 0b1 also sees the
        // new value.
        this.enabled = enabled;
        synchronized (this) {
            pendingFlags |= 1;
        }
        h(130);
        super.L();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            pendingFlags |= 2;
        }
        h(138);
        super.L();
    }

    @Override
    protected void p() {
        long pendingFlags;
        // Flags are copied and cleared under the lock; a setter that runs later sets its bit again
        // for the next pass.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        final boolean enabled = this.enabled;
        final boolean selected = this.selected;
        int backGroundColor = 0;

        final long enabledDirtyFlags = pendingFlags & 0b101L;
        if (enabledDirtyFlags != 0) {
            if (enabledDirtyFlags != 0) {
                pendingFlags |= enabled ? 0b10000 : 0b1000;
            }
            // lookup color
            backGroundColor = enabled ? x(frameLayout, 2131100585) : x(frameLayout, 2131100584);
        }
        // 0b110 covers the selected bit (0b10) and the full-rebind bit (0b100).
        final long selectedDirtyFlags = pendingFlags & 0b110L;

        if ((pendingFlags & 0b101L) != 0) {
            f1.e_2.a(frameLayout, f1.b_2.b(backGroundColor));
        }
        if (selectedDirtyFlags != 0) {
            ViewExtensionsKt.setSelectedVisual(divider, selected);
        }
    }
}
