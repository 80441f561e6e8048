/*
 * Binds a toggle row from four variables. A title and a subtitle are shown as text. An enabled
 * flag picks the row's background color and whether the icon is visible. A click listener is
 * attached to the root layout through a reusable ClickForwarder. setVariable dispatches to the
 * setters by variable id, and all pending state passes through mDirtyFlags, which is guarded by
 * synchronized(this).
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableResolver;
import adapters.TextBindingAdapter;
import adapters.ViewBackgroundAdapter;
import app.view.ext.ViewExtensionsKt;

/**
 * Binds the four views of a toggle row. Each setter marks one bit in mDirtyFlags, and executeBindings() updates
 * only the views whose bits are set.
 */
public class ToggleRowBinding extends ItemRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private ToggleRowBinding.ClickForwarder mClickHandler;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ToggleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the icon ImageView, and 2 and 3 the two
        // TextViews. The private constructor passes them to the superclass in the order 3, 1, 2,
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToggleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the tags and calling invalidateAll last means the first pass runs with the all
        // bit set and fills every view.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Reports pending work whenever any dirty bit is set. The field starts at -1, so every bit is
     * set until invalidateAll() first runs.
     */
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
            // Bit 0x10 means everything, so the next executeBindings() refreshes every view even if no setter
            // was called. The other bits are 0x1 enabled, 0x2 subtitle, 0x4 click listener and 0x8
            // title.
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
        // Ids that match no variable return false and leave state untouched. The casts let null
        // through but throw ClassCastException for a value of another type.
        if (154 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (284 == variableId) {
            setSubtitle((String) variable);
        }
        else if (202 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (274 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // with the id setVariable uses, then request a rebind. This way the bit is already set
        // when the rebind runs.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets a new bit and schedules another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        String subtitle = this.mSubtitle;
        View.OnClickListener clickListener = this.mClickListener;
        String title = this.mTitle;
        boolean enabledBoolean = false;
        int backgroundColor = 0;

        // Mask 0x11 is enabled (0x1) or all (0x10). safeUnbox makes a null enabled count as false,
        // which selects the color used for the false case.
        if ((dirtyFlags & 0x11L) != 0) {
                // read enabled
                enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x11L) != 0) {
                if(enabledBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // background color depends on the enabled state
                backgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, enabledBoolean ? 2131099881 : 2131100636);
        }
        View.OnClickListener forwardedClickListener = null;
        // Mask 0x14 is click listener (0x4) or all (0x10). The forwarder is created once and
        // reused, so the root view is handed the same object and only its target changes. A null
        // listener leaves forwardedClickListener null.
        if ((dirtyFlags & 0x14L) != 0
                && (clickListener) != (null)){
            forwardedClickListener = (((mClickHandler == null) ? (mClickHandler = new ToggleRowBinding.ClickForwarder()) : mClickHandler).bindListener(clickListener));
            }
        if ((dirtyFlags & 0x18L) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.iconView, enabledBoolean);
            // Example: setEnabled(false) alone gives dirtyFlags 0x1. The icon gets false for
            // setVisibleOrInvisible and the root background is rebuilt from the false-case color,
            // while the titles and the click listener are untouched.
            ViewBackgroundAdapter.setBackground(this.rootLayout, DrawableResolver.resolve(backgroundColor));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null listener this passes null, which removes any listener set on an earlier
            // pass.
            this.rootLayout.setOnClickListener(forwardedClickListener);
        }
    }
    // Forwards clicks to the bound listener
    public static class ClickForwarder implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Stores the listener but returns null instead of this when given null, so the result can
         * go straight to setOnClickListener.
         */
        public ToggleRowBinding.ClickForwarder bindListener( View.OnClickListener listener) {
            value = listener;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls whichever listener was bound most recently.
            this.value.onClick(arg0);
        }
}
}
