/*
 * Drives a dialog form with three buttons, a subtitle, an icon and an included toolbar layout from
 * five variables: an enabled flag, a StateData view model, a click listener, a visible flag and a
 * LiveData whose value is a StatusIcon. Each setter sets its own dirty bit (enabled 0x4, view
 * model 0x8, listener 0x10, visible 0x20, LiveData 0x2), bit 0x1 marks toolbar changes and 0x40
 * marks a full refresh. executeBindings takes and clears the bits, computes only the values whose
 * mask is hit, writes them to the views and then runs the toolbar binding. The LiveData and
 * toolbar are observed as local fields 1 and 0, so their changes come back through onFieldChange.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.changestate.StateData;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import ch.velsator.boardroom.feature.mirira.changestatus.StatusIcon;

@SuppressWarnings("unchecked")
public class ChangeStatusFormBinding extends DialogFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen bound views in all; the toolbar_empty layout is included under root index 0 and
        // its binding lands at index 6.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        sIncludedLayouts = includes;
            includes.setIncludes(0, new String[]{"toolbar_empty"}, new int[]{6}, new int[]{2131558869});
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
            // These view ids map to binding slots 7 to 13, views that are looked up by id but have
            // no expression of their own.
            viewsWithIds.put(2131362073, 7);
        viewsWithIds.put(2131363407, 8);
        viewsWithIds.put(2131363412, 9);
        viewsWithIds.put(2131363308, 10);
        viewsWithIds.put(2131363305, 11);
        viewsWithIds.put(2131363307, 12);
        viewsWithIds.put(2131363306, 13);
    }

    /**
     * Wraps the real listener so one instance can be reused across rebinds; setListener returns
     * null for a null listener, so the buttons get no listener at all rather than a wrapper.
     */
    public static class ChangeStatusClickDelegate implements View.OnClickListener {
        private View.OnClickListener mDelegate;

        public ChangeStatusClickDelegate setListener(View.OnClickListener listener) {
            mDelegate = listener;
            return listener == null ? null :this;
        }

        @Override
        public void onClick(View view) {
            this.mDelegate.onClick(view);
        }
    }


    private ChangeStatusFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the toolbar binding at 0 and the LiveData
        // at 1.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[11]
                , (TextInputEditText) bindings[13]
                , (TextInputLayout) bindings[12]
                , (TextView) bindings[10]
                , (Barrier) bindings[8]
                , (View) bindings[9]
                , (MaterialButton) bindings[2]
                , (ToolbarBinding4) bindings[6]
                );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonTertiary.setTag(null);
        // Registers the included toolbar binding with this one so its pending state and rebinds
        // are tied to this binding.
        setContainedBinding(contentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // Passes the owner on so the included toolbar observes with the same lifecycle as this
            // form.
            this.contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LiveData LifecycleOwner) {
        // Moves observation to the new LiveData before storing it; the previous one stops being
        // observed, and a null one leaves local field 1 unobserved.
        updateLiveDataRegistration(1, LifecycleOwner);
        this.lifecycleOwner = LifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setViewModel(app.changestate.StateData ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, is handled; returning true lets the
     * base class schedule a rebind for bit 0x2.
     */
    private boolean onLifecycleChanged(LiveData LifecycleOwner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Same rule for the toolbar binding: a whole-object change sets bit 0x1, any other field id is
     * ignored.
     */
    private boolean onToolbarChanged(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public ChangeStatusFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private ChangeStatusClickDelegate mClickDelegate;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form also counts as pending while the included toolbar still has unapplied changes.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this alone selects every
                // update; the toolbar is invalidated too.
                mDirtyFlags = 0x40L;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration order: 0 toolbar, 1 LiveData.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding4) object, fieldId);
            case 1 :
                return onLifecycleChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (262 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (272 == variableId) {
            setViewModel((app.changestate.StateData) variable);
        }
        else if (208 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setLifecycleOwner((LiveData) variable);
        }
        else if (256 == variableId) {
            setVisible((Boolean) variable);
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
        Boolean enabled = this.enabled;
        app.changestate.StateData viewModel = this.viewModel;
        View.OnClickListener clickListener = this.clickListener;
        LiveData lifecycleOwner = this.lifecycleOwner;
        Boolean visible = this.visible;
        boolean enabledValue = false;
        boolean enabledNot = false;
        int viewModelTextRes = 0;
        int viewModelColorRes = 0;
        ChangeStatusClickDelegate clickListenerAndroidViewViewOnClickListener = null;
        StatusIcon lifecycleOwnerIcon = null;
        int iconResId = 0;
        boolean visibleValue = false;

        if ((dirtyFlags & 0x44L) != 0) {
            // safeUnbox turns a null Boolean into false; for example enabled true gives
            // enabledValue true and enabledNot false, and null gives false and true.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            enabledNot = ViewDataBinding.safeUnbox(!enabledValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // With a null view model the text and color resource ids stay 0 and are still
                // applied to the tertiary button.
                if(viewModel != null) {
                        viewModelTextRes = viewModel.getTextRes();
                        viewModelColorRes = viewModel.getColorRes();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if(clickListener != null) {
                    // The delegate is created once and reused; a null listener leaves the local
                    // null so all three buttons lose their listener.
                    clickListenerAndroidViewViewOnClickListener = (((mClickDelegate == null) ? (mClickDelegate = new ChangeStatusClickDelegate()) : mClickDelegate).setListener(clickListener));
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            if(lifecycleOwner != null) {
                    // Reads the LiveData's current value and casts it to StatusIcon; a null
                    // LiveData or a null value leaves the icon resource id at 0.
                    lifecycleOwnerIcon = (StatusIcon) lifecycleOwner.getValue();
            }
            if((lifecycleOwnerIcon != null)) {
                    iconResId = lifecycleOwnerIcon.getIconResId();
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.buttonPrimary.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.buttonSecondary.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.buttonTertiary.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Both buttons take the inverse of enabled while the icon takes enabled itself, so
            // they always get opposite flags.
            ViewExtensionsKt.setVisibleOrInvisible(this.buttonPrimary, enabledNot);
            ViewExtensionsKt.setVisibleOrInvisible(this.buttonSecondary, enabledNot);
            ViewExtensionsKt.setVisibleOrGone(this.icon, enabledValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.subtitle, visibleValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewExtensionsKt.setLeftDrawableColor(this.buttonTertiary, viewModelColorRes);
            CommonBindingAdapters.setTextRes(this.buttonTertiary, viewModelTextRes);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The tint color is read from a fixed color resource on every pass in which the icon
            // bit or full-refresh bit is set.
            ViewExtensionsKt.setLeftDrawableTinted(this.buttonTertiary, iconResId, getColorFromResource(this.buttonTertiary, 2131099877));
        }
        // The toolbar's own pass runs last, after this form's views are updated.
        executeBindingsOn(contentView);
    }
}
