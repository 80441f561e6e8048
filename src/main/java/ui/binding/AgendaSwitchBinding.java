/*
 * Binds a switch row in three ways: a visible flag tints the icon and is passed to an included
 * color-panel binding, an enabled flag shows or hides the switch and the menu button, and a
 * selection listener receives each switch toggle. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. The full-invalidation bit 0x8 is part of every mask, so
 * invalidateAll re-runs every branch, including the one-time wiring of the checked listener and
 * the fixed values for the included panel.
 */
package ui.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.agenda.AgendaItemType;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckedListener;
import app.factories.SelectionListener;
import app.view.ext.ColorBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class AgendaSwitchBinding extends SwitchRowBinding implements CheckedListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven bound slots: the included panel layout goes to slot 4 under root slot 0, and two
        // views found only by id go to slots 5 and 6, matching the casts in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"agenda_item_color_panel"},
            new int[] {4},
            new int[] {2131558431});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362230, 5);
        sViewsWithIds.put(2131363568, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final ContainerBinding mboundView01;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;

    public AgendaSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the seven-element array whose slots the
        // private constructor casts to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AgendaSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.switchView.setTag(null);
        this.iconView.setTag(null);
        this.menuButton.setTag(null);
        // The panel binding is registered as contained, and invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below all forward to it.
        this.mboundView01 = (ContainerBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new CheckedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x8 is enough, because every mask tested in executeBindings
                // includes it, so all branches run on the next pass.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts as well, since executeBindings forwards to it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 154 is visible, 156 is enabled and 276 is the item; any other id returns false
        // so the caller knows this binding has no such variable.
        if (154 == variableId) {
            setVisible((boolean) variable);
        }
        else if (156 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (276 == variableId) {
            setItem((SelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled value is kept in checkedState, which executeBindings reads to show or hide
        // the switch and the menu button.
        this.checkedState = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visibleState = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    /**
     * No rebind work depends on item. The checked callback reads this.itemData when it fires, so a new
     * item takes effect on the next toggle.
     */
    @Override
    public void setItem(SelectionListener item) {
        this.itemData = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called during binding sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visibleState;
        boolean enabled = this.checkedState;
        int visibleIconColor = 0;

        // Mask 0x9 is the visible bit or full invalidation. For visible true the icon tint comes
        // from the first color resource, otherwise from the second.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // icon color depends on visible
            visibleIconColor = getColorFromResource(iconView, visible ? 2131100650 : 2131099690);
        }
        // Mask 0xa is the enabled bit or full invalidation; both views share one visibility, so
        // enabled false hides the switch and the menu button together.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensionsKt.setVisible(this.switchView, enabled);
            ViewExtensionsKt.setVisible(this.menuButton, enabled);
        }
        // The listener wiring and the panel's fixed count 0 and Feedback value depend on no
        // variable, so they run only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback3, null);
            this.mboundView01.setCount(0);
            this.mboundView01.setValue(AgendaItemType.Feedback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ColorBindingAdapter.setTint(this.iconView, visibleIconColor);
            this.mboundView01.setFlag(visible);
        }
        // The panel executes after its flag was pushed above, so the new value applies in this
        // same pass.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void onCheckedChanged(int _internalCallbackId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        SelectionListener item = this.itemData;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // With a null item the toggle is dropped; the switch itself still shows the new checked
        // state.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onSelectionChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): enabled
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): visible is false
        flag 5 (0x20L): visible is true
    flag mapping end*/
}
