/*
 * Binds a StatusIndicator and a click listener onto a root ConstraintLayout, the inherited icon
 * ImageView and a label TextView. Each setter stores its value, ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and pushes
 * only the changed values onto the views. Bit 0x1 is the listener, 0x2 the item, and 0x4 a full
 * invalidation that counts as both.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.changestate.StatusIndicator;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class ClickableIconBinding extends ImageItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    private final TextView labelView;
    private ClickListenerWrapper clickListenerWrapper;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootContainer;

    public ClickableIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root's binding tags: slot 0 is the root
        // container, 1 the icon and 2 the label. No includes or id-only views take part.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 tells the base class that this binding observes no LiveData or observable fields,
        // so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.rootContainer = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, and invalidateAll then forces the
        // first full bind.
        this.rootContainer.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x4, so the first pass binds both the item
        // and the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (207 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (65 == variableId) {
            setItem((app.changestate.StatusIndicator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable app.changestate.StatusIndicator Item) {
        this.item = Item;
        synchronized (this) {
            // ORing keeps the bits of earlier setters until the next executeBindings takes and
            // clears them all at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        app.changestate.StatusIndicator item = this.item;
        // The mask 0x5 selects the listener bit plus the full-invalidation bit. For example, flags
        // of 0x2 (item only) give 0 here, so the icon keeps its current click listener.
        long listenerDirty = 0x5L & dirtyFlags;
        ClickableIconBinding.ClickListenerWrapper callbackClickListener_1;
        if (listenerDirty != 0L && clickListener != null) {
            ClickableIconBinding.ClickListenerWrapper wrapper = clickListenerWrapper;
            // One wrapper is created lazily and reused. setValue only swaps its delegate, so the
            // icon keeps the same listener object across rebinds.
            if (wrapper == null) {
                wrapper = new ClickListenerWrapper();
                clickListenerWrapper = wrapper;
            }
            callbackClickListener_1 = wrapper.setValue(clickListener);
        } else {
            callbackClickListener_1 = null;
        }
        long itemDirty = dirtyFlags & 0x6L;
        int absenceStatusTextRes;
        boolean absenceAllowChangeStatus;
        int absenceStatusColorRes;
        // With a null item, all three values fall back to 0, 0 and false, so the label gets
        // resource id 0 and the icon is hidden.
        if (itemDirty != 0L && item != null) {
            absenceStatusTextRes = item.getStatusTextRes();
            absenceAllowChangeStatus = item.getAllowChangeStatus();
            absenceStatusColorRes = item.getStatusColorRes();
        } else {
            absenceStatusTextRes = 0;
            absenceAllowChangeStatus = false;
            absenceStatusColorRes = 0;
        }
        if (itemDirty != 0L) {
            ViewExtensionsKt.setLeftDrawableTint(this.labelView, absenceStatusColorRes);
            CommonBindingAdapters.setTextId(this.labelView, absenceStatusTextRes);
            // The icon is visible only when the item allows a status change.
            ViewExtensionsKt.setVisibleIf(this.icon, absenceAllowChangeStatus);
        }
        if (listenerDirty != 0L) {
            this.icon.setOnClickListener(callbackClickListener_1);
        }
    }

    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickListenerWrapper setValue(android.view.View.OnClickListener callbackClickListener) {
            this.listener = callbackClickListener;
            // Returning null for a null delegate lets the caller clear the view's click listener
            // instead of installing a wrapper with nothing to call.
            return (callbackClickListener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
