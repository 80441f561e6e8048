/*
 * Binds the app-info list screen. It puts a click listener on the menu button and feeds the item
 * list to the RecyclerView. It also observes the included app-version binding as local field 0.
 * The bits in dirtyFlags are 0x1 for a change in the include, 0x2 for items, 0x4 for the listener
 * and 0x8 for a full invalidate. executeBindings masks each input with its own bit plus 0x8,
 * applies only what changed, and always runs the include afterwards. Listener changes reuse one
 * ClickDelegate, created lazily and held for the binding's lifetime.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ext.ViewExtensionsKt;

import java.util.List;

public class AppInfoListBinding extends ActivityToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on the first non-null listener and reused by every later rebind.
     */
    private ClickDelegate clickDelegate;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Six slots: 0 root, 1 menu button, 2 recycler, 3 the app-version include, 4 container and
        // 5 toolbar. Slots 4 and 5 are found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        AppInfoListBinding.INCLUDES.setIncludes(0, new String[]{"app_version_view"}, new int[]{3}, new int[]{2131558435});
        VIEWS_WITH_IDS = new SparseIntArray();
        AppInfoListBinding.VIEWS_WITH_IDS.put(2131363588, 4);
        AppInfoListBinding.VIEWS_WITH_IDS.put(2131363584, 5);
    }

    public AppInfoListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, AppInfoListBinding.INCLUDES, AppInfoListBinding.VIEWS_WITH_IDS));
    }

    private AppInfoListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // A field count of 1 reserves local field 0 for the app-version include; onFieldChange
        // checks that id.
        super(bindingComponent, view, 1, (TextImageBinding) array[3], (AppCompatImageView) array[1], (RecyclerView) array[2], (Toolbar) array[5], (FrameLayout) array[4]);
        this.dirtyFlags = -1L;
        // Registering the include lets lifecycle owner, invalidation and pending checks reach it.
        setContainedBinding(super.appVersion);
        super.menuButton.setTag((Object) null);
        super.recyclerView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    private boolean onIncludeChanged(final TextImageBinding textImageBinding, final int fieldId) {
        // Only field id 0 of the include counts as a change. It sets bit 0x1, which no mask in
        // executeBindings tests, so the resulting pass only re-runs the include's own bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has any bit set, or if the app-version include has pending work
        // of its own.
        if (super.appVersion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8, which both masks contain: 8 & 0xA and 8 & 0xC are both non-zero.
            // So the listener and the items are both re-applied.
            this.dirtyFlags = 8L;
        }
        super.appVersion.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any local field id other than 0 is ignored. Id 0 is cast to the include type before
        // being checked.
        return localFieldId == 0 && this.onIncludeChanged((TextImageBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner hasLifecycle) {
        super.setLifecycleOwner(hasLifecycle);
        super.appVersion.setLifecycleOwner(hasLifecycle);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable 162 goes to setItems and 49 to setClickListener. Any other id returns false.
        if (162 == variableId) {
            this.setItems((List) variable);
            return true;
        }
        if (49 != variableId) {
            return false;
        }
        this.setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 alone triggers only the menu-button step in the next pass.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setItems(final List items) {
        super.items = items;
        synchronized (this) {
            // Bit 0x2 alone triggers only the list submission in the next pass.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final List items = super.items;
        final View.OnClickListener clickListener = super.clickListener;
        // 0xA is the items bit or the full bit. 0xC is the listener bit or the full bit.
        final long itemsDirty = 0xAL & dirtyFlags;
        final long clickListenerDirty = dirtyFlags & 0xCL;
        ClickDelegate wrap = null;
        // A null listener skips the delegate entirely, so wrap stays null. For example,
        // setClickListener(null) gives dirtyFlags 4, 4 & 0xC is non-zero, and the menu button's
        // listener is cleared.
        if (clickListenerDirty != 0L && clickListener != null) {
            ClickDelegate clickDelegate;
            if ((clickDelegate = this.clickDelegate) == null) {
                clickDelegate = (this.clickDelegate = new ClickDelegate());
            }
            wrap = clickDelegate.wrap(clickListener);
        }
        if (clickListenerDirty != 0L) {
            // Runs whenever the listener bit or the full bit is set, even with a null wrap, so
            // clearing the listener actually removes it from the button.
            super.menuButton.setOnClickListener(wrap);
        }
        if (itemsDirty != 0L) {
            // Hands the current list, which may be null, to the recycler through the submitList
            // extension.
            ViewExtensionsKt.submitList(super.recyclerView, items);
        }
        // The include always runs last, whatever bits were set.
        ViewDataBinding.executeBindingsOn(super.appVersion);
    }

    // Reusable wrapper so the bound listener can be swapped without a new instance
    public static class ClickDelegate implements View.OnClickListener
    {
        /**
         * Replaced on each wrap call. onClick forwards to whichever listener was stored last.
         */
        private View.OnClickListener listener;

        @Override
        public void onClick(final View view) {
            this.listener.onClick(view);
        }

        public ClickDelegate wrap(final View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the caller installs no click listener rather
            // than a delegate with nothing to forward to.
            return (listener == null) ? null : this;
        }
    }
}
