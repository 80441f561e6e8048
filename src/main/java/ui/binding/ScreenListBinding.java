/*
 * Binds a list screen: setItems and setClickListener store their value, set bits 0x2 and 0x1 and
 * request a rebind, and 0x4 marks full invalidation. executeBindings submits the items to
 * recyclerView and attaches the click listener to iconView through a ClickHandler that is created
 * once and reused, so later listener changes only swap the wrapped listener. A null listener
 * leaves iconView with no listener at all.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import java.util.List;

import ch.velsator.boardroom.R;

public class ScreenListBinding extends AppBarListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEW_ID_INDICES = new android.util.SparseIntArray();

    static {
        // appBar and titleView are found by id at indices 3 and 4; iconView and recyclerView come
        // from indices 1 and 2 and the CoordinatorLayout root from 0.
        VIEW_ID_INDICES.put(R.id.appBar, 3);
        VIEW_ID_INDICES.put(R.id.titleView, 4);
    }

    /**
     * Lazily created wrapper kept across passes; null until the first pass with a non-null
     * listener.
     */
    private ClickHandler mClickListenerAndroidViewViewOnClickListener;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ScreenListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_INDICES));
    }

    private ScreenListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((com.google.android.material.appbar.AppBarLayout) bindings[3]), ((android.widget.ImageView) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[2]), ((android.widget.TextView) bindings[4]));
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]);
        this.mboundView0.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 199 routes to setClickListener and 162 to setItems; a wrong type throws
        // ClassCastException, an unknown id returns false.
        if (199 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (162 == variableId) {
            setItems((java.util.List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(List Items) {
        this.items = Items;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.util.List items = this.items;
        ClickHandler clickListenerAndroidViewViewOnClickListenerNull = null;
        long dirtyFlagsAndClickListener = (dirtyFlags & 0x5L);
        // With a null listener the local stays null and the cached handler keeps its old inner
        // listener, but it is detached from iconView below.
        if (dirtyFlagsAndClickListener != 0 && clickListener != null) {
            ClickHandler clickHandler = this.mClickListenerAndroidViewViewOnClickListener;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.mClickListenerAndroidViewViewOnClickListener = clickHandler;
            }
            clickListenerAndroidViewViewOnClickListenerNull = clickHandler.bindListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6: items or full invalidation; the list is passed as is, null included.
            app.view.ext.ViewExtensionsKt.submitList(this.recyclerView, items);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setClickListener(l) sets 0x1, so the handler wraps l and iconView gets the
            // handler; a later setClickListener(null) sets 0x1 again and iconView gets null.
            this.iconView.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
    }

    /**
     * bindListener returns the handler itself only when given a non-null listener and null
     * otherwise, and that result is what executeBindings attaches to iconView.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private View.OnClickListener listener;
        public ClickHandler bindListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4, matching both
     * masks 0x5 and 0x6.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
