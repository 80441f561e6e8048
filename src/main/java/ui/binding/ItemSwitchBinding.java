/*
 * Binds a settings row with an icon, a switch and several text views. Each of six setters stores
 * its value, sets its own dirty bit (checked 0x1, icon 0x2, hint 0x4, setPrimaryText 0x8, setValue
 * 0x10, setSecondaryText 0x20) and requests a rebind, with 0x40 marking full invalidation;
 * executeBindings reads and clears the bits and refreshes only the views tied to set bits. The
 * checked value drives both the switch and a status string in subtitleView.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ch.velsator.boardroom.R;

public class ItemSwitchBinding extends SettingsItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEW_ID_INDICES = new android.util.SparseIntArray();

    static {
        // switchHint is found by its id and lands at index 7 of the eight-entry array.
        VIEW_ID_INDICES.put(R.id.switchHint, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_INDICES));
    }

    private ItemSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class in its own parameter order, not in index order.
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[2]), ((android.widget.TextView) bindings[3]), ((androidx.appcompat.widget.SwitchCompat) bindings[6]), ((android.widget.TextView) bindings[5]), ((android.widget.TextView) bindings[4]), ((android.widget.TextView) bindings[1]), ((android.view.View) bindings[7]));
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.switchView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.hintView.setTag(null);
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
            mDirtyFlags = 0x40L;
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
        // Ids 223 to 228 each route to one setter; a value of the wrong type throws
        // ClassCastException and an unknown id returns false.
        if (225 == variableId) {
            setChecked((Boolean) variable);
        } else if (224 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (227 == variableId) {
            setHint((java.lang.String) variable);
        } else if (223 == variableId) {
            setPrimaryText((java.lang.String) variable);
        } else if (228 == variableId) {
            setValue((java.lang.String) variable);
        } else if (226 == variableId) {
            setSecondaryText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryText(String PrimaryText) {
        // setPrimaryText writes the value field, which ends up as iconView's content description,
        // not as visible text.
        this.value = PrimaryText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    public void setHint(String Hint) {
        this.hint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setValue(String Value) {
        // setValue writes the primaryText field, which executeBindings puts into hintView.
        this.primaryText = Value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String hint = this.hint;
        java.lang.String value = this.value;
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked1 = false;
        long dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxChecked = (dirtyFlags & 0x41L);
        if (dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxChecked != 0) {
            // A null checked unboxes to false, so the switch shows unchecked and the second string
            // resource is used.
            androidxDatabindingViewDataBindingSafeUnboxChecked1 = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if (dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxChecked != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxChecked1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: setChecked(true) alone sets 0x1, so mask 0x41 matches, the first string is
            // loaded and the switch is checked, while every other mask misses and no other view
            // changes.
            androidxDatabindingViewDataBindingSafeUnboxChecked = this.subtitleView.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxChecked1 ? 2131952936 : 2131952935);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Mask 0x42: icon or full invalidation; a null icon is passed to the adapter as is.
            adapters.DrawableBindingAdapter.setDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Mask 0x60: the secondaryText field, set by setSecondaryText, is shown in titleView.
            adapters.TextBindingAdapter.setText(this.titleView, secondaryText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The switch and subtitleView are updated together from the one unboxed value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, androidxDatabindingViewDataBindingSafeUnboxChecked1);
            adapters.TextBindingAdapter.setText(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxChecked);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The hint is written to valueView.
            adapters.TextBindingAdapter.setText(this.valueView, hint);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The content description is set only when the build SDK int is at least 4; otherwise
            // the value is dropped.
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(value);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            adapters.TextBindingAdapter.setText(this.hintView, primaryText);
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x40, which matches
     * every mask in executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
