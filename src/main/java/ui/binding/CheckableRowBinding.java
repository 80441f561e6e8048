/*
 * Binds a selectable row in which the selected flag switches between a left and a right icon, a
 * count above zero shows the root container, a mode picks the label style, and a click listener is
 * attached to an inner frame. Setters set one bit each (selected 0x1, mode 0x2, listener 0x4,
 * count 0x8), and 0x10 marks a full refresh. executeBindings computes each value only when its
 * mask is hit, then writes them to the views. The label update uses both mode and count, so its
 * mask 0x1a covers both bits and the full refresh.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

@SuppressWarnings("unchecked")
public class CheckableRowBinding extends BaseLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludedLayouts = includes;
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Reusable forwarding listener; setListener returns null for a null listener so the frame's
     * listener is removed rather than wrapped.
     */
    public static class ClickDelegate implements View.OnClickListener {
        private View.OnClickListener mDelegate;

        public ClickDelegate setListener(View.OnClickListener listener) {
            mDelegate = listener;
            return listener == null ? null :this;
        }

        @Override
        public void onClick(View view) {
            this.mDelegate.onClick(view);
        }
    }


    private CheckableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root LinearLayout, passed up as container, and 3 is the label; 1, 2 and 4
        // are the left icon, inner frame and right icon.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                );
        this.mLeftIcon = (ImageView) bindings[1];
        this.mLeftIcon.setTag(null);
        this.mContainer = (FrameLayout) bindings[2];
        this.mContainer.setTag(null);
        this.mRightIcon = (ImageView) bindings[4];
        this.mRightIcon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setMode(int Mode) {
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    public CheckableRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private ClickDelegate mClickDelegate;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final ImageView mLeftIcon;
    @NonNull
    private final ImageView mRightIcon;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            // The casts unbox, so a null value for selected, count or mode throws
            // NullPointerException; callers must pass non-null values for these ids.
            setSelected((Boolean) variable);
        }
        else if (64 == variableId) {
            setCount((Integer) variable);
        }
        else if (194 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (301 == variableId) {
            setMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        int mode = this.mode;
        View.OnClickListener clickListener = this.clickListener;
        int count = this.count;
        boolean selectedInverse = false;
        boolean hasMode = false;
        boolean containerVisible = false;
        ClickDelegate clickListenerAndroidViewViewOnClickListener = null;
        int labelStyle = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // The left icon gets the inverse of selected: selected true sends false to the left
            // icon and true to the right one.
            selectedInverse = !selected;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Recomputed on mode, count or full refresh, since labelStyle and the final
            // setLabelStyle call depend on it.
            hasMode = (mode != 0);
            if((dirtyFlags & 0x1aL) != 0) {
                if(hasMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // For example count 0 or -1 gives false and count 3 gives true.
            containerVisible = (count > 0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if(clickListener != null) {
                    // One delegate instance is kept and reused; only its wrapped listener changes.
                    clickListenerAndroidViewViewOnClickListener = (((mClickDelegate == null) ? (mClickDelegate = new ClickDelegate()) : mClickDelegate).setListener(clickListener));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // a zero mode falls back to the default label style
            labelStyle = hasMode ? mode : 2131820557;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(mLeftIcon, selectedInverse);
            ViewExtensionsKt.setVisibleOrGone(mRightIcon, selected);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener goes on the inner frame, not on the root container used for the count
            // visibility below.
            mContainer.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(container, containerVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Gets the current count as well as the style, which is why a count change alone also
            // reruns this call.
            CommonBindingAdapters.setLabelStyle(label, labelStyle, count);
        }
    }
}
