/*
 * Binds a toolbar with a title and a navigation button to three inputs: a navigable flag, a click
 * listener and a LiveData whose value supplies theme colours. The LiveData is registered as
 * observed field 0, so a new value reaches onFieldChange, sets bit 1 and reapplies the colours.
 * The setters for navigable and listener set bits 2 and 4, and invalidateAll sets 8.
 * executeBindings applies the colour group when mask 9 matches and the navigation group when mask
 * 14 matches.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.DrawableResolver;
import adapters.ViewBackgroundAdapter;
import app.main.ResourceValue;
import ch.velsator.boardroom.R;

public class ToolbarBindingImpl extends NavToolbarBinding {

    // region Static
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one id-mapped view goes to slot 3; slots 0 to 2 hold the toolbar root, the
        // navigation button and the title, which are found by layout tag.
        sViewsWithIds.put(R.id.toolbar_no_title, 3);
    }

    // endregion

    // region Members

    private ToolbarClickListener clickListenerImpl;

    private long dirtyFlags;

    // endregion


    // region Construction

   public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single slot that updateLiveDataRegistration uses for the
        // theme LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageButton) bindings[1], (Toolbar) bindings[0], (ConstraintLayout) bindings[3]);
        dirtyFlags = -1L;
        titleView.setTag(null);
        navButton.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNavigable(Boolean navigable) {
        // Bit 2 re-runs the navigation group; the id passed to notifyPropertyChanged is the one
        // setVariable matches.
        isNavigable = navigable;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        synchronized (this) {
            // Bit 4 also belongs to mask 14, so the new listener is wrapped and applied in the
            // navigation group.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LiveData lifecycleOwner) {
        // Observes the new LiveData in slot 0 in place of any previous one before storing it.
        updateLiveDataRegistration(0, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    private boolean onViewModelChanged(LiveData themeData, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the colours dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    // endregion

    // region ViewDataBinding

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone matches both masks, 9 and 14, so every group is applied.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; other slots return false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if(22 == variableId) {
            setNavigable((Boolean) variable);
            return true;
        }
        if(292 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        if(293 == variableId) {
            setLifecycleOwner((LiveData) variable);
            return true;
        }

       return false;
    }

    // region Binding

    @Override
    protected void executeBindings() {
        boolean navigableValue;
        int backgroundColor;
        ToolbarClickListener toolbarClickListener;
        int foregroundColor = 0;
        ResourceValue theme = null;
        long dirty;
        // Snapshot and clear under the lock, so a setter that runs during the pass sets a fresh
        // bit and triggers another rebind.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean navigable = this.isNavigable;
        View.OnClickListener clickListener = this.onClickListener;
        LiveData themeData = this.lifecycleOwner;
        // 14 is 8 + 4 + 2: a full invalidation or a new flag or listener recomputes the navigation
        // group.
        if ((dirty & 14) != 0) {
            // A null navigable flag unboxes to false.
            navigableValue = ViewDataBinding.safeUnbox(navigable);
             // A null listener leaves the wrapper null; otherwise the single wrapper, created on
             // first need, is reused with the new delegate.
             if(clickListener != null ) {
                 if (clickListenerImpl == null) {
                     this.clickListenerImpl = new ToolbarClickListener();
                 }
                 toolbarClickListener = this.clickListenerImpl.setListener(clickListener);
             } else {
                 toolbarClickListener = null;
             }
        } else {
            toolbarClickListener = null;
            navigableValue = false;
        }
        // 9 is 8 + 1. With no LiveData, or no current value, both colours stay 0 (fully
        // transparent).
        if ((dirty & 9) != 0) {
            if (themeData != null) {
                theme = (ResourceValue) themeData.getValue();
            }
            if (theme != null ) {
                foregroundColor = theme.getForegroundColor();
                backgroundColor = theme.getBackgroundColor();
            } else {
                backgroundColor = 0;
            }
        } else {
            backgroundColor = 0;
        }
        // Same mask as above, so the colours are applied only when they were just recomputed.
        if ((dirty & 9) != 0) {
            this.titleView.setTextColor(foregroundColor);
            ViewBackgroundAdapter.setBackground(this.toolbar, DrawableResolver.toDrawable(backgroundColor));
            // setImageTintList exists only from API 21, so older builds skip the navigation button
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                        this.navButton.setImageTintList(DrawableResolver.toColorStateList(foregroundColor));
            }
        }
        if ((dirty & 14) != 0) {
            // Passes the wrapper, which may be null, together with the navigable flag.
            ViewBackgroundAdapter.setClickListener(this.navButton, toolbarClickListener, navigableValue);
        }
    }

    // endregion

    // endregion

    // region Listeners

    public static class ToolbarClickListener implements View.OnClickListener{
        /**
         * Delegating wrapper that is reused across passes; setListener returns null for a null
         * delegate, so no wrapper is installed then.
         */
        private View.OnClickListener listener;

        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }

        public ToolbarClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            if (this.listener == null) {
                return null;
            }
            return this;
        }

    }

    // endregion
}
