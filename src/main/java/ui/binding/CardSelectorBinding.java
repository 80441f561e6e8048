/*
 * Binds a card whose inner ConstraintLayout includes two child layouts, held as switchView and
 * includedBinding, plus a TextView for a Group's name. Setters for the group and two flags store
 * the value, set a dirty bit and request a rebind. executeBindings then forwards the group to
 * switchView, the group's name to the text view and the flags to includedBinding, and finally runs
 * both children's pending bindings. Invalidation, the lifecycle owner and the pending-work check
 * are all passed down to the children as well.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.agenda.Group;

public class CardSelectorBinding extends SwitchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five slots in total. Both includes sit inside slot 1, the ConstraintLayout, and are
        // placed in slots 3 and 4, with their layout ids in the last array.
        sIncludes.setIncludes(1, new String[] {"room_selector_selection_area", "item_meeting_overview_group_abbreviation"},
            new int[] {3, 4}, new int[] {2131558857,
                2131558611});
        sViewsWithIds = null;
    }
    // views
    private final CardView mboundView0;
    private final ConstraintLayout mboundView1;
    private final TextView mboundView2;

    /**
     * Reached through onFieldChange for local field 1. Only field id 0 is handled: it sets bit 0x2
     * and returns true, while any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeIncludedBinding(LabelBinding5 IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for local field 0, the switchView child, marking bit 0x1.
     */
    private boolean onChangeSwitchView(SeparatorBinding SwitchView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CardSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field ids, 0 for switchView and 1 for includedBinding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LabelBinding5) bindings[4]
            , (SeparatorBinding) bindings[3]
            );
        // Registering both children as contained bindings is what routes their changes into
        // onFieldChange as local fields 0 and 1.
        setContainedBinding(this.includedBinding);
        setContainedBinding(this.switchView);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because this binding's
        // executeBindings also runs theirs.
        if (switchView.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the all bit. The others are 0x1 for switchView changed, 0x2 for
            // includedBinding changed, 0x4 for flagA, 0x8 for value and 0x10 for flagB. The
            // children are invalidated too, so a full refresh reaches their views.
            mDirtyFlags = 0x20L;
        }
        switchView.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchView((SeparatorBinding) object, fieldId);
            case 1 :
                return onChangeIncludedBinding((LabelBinding5) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        switchView.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (130 == variableId) {
            // setFlagA takes a primitive boolean, so a null variable throws NullPointerException
            // on unboxing; the same holds for setFlagB below.
            setFlagA((Boolean) variable);
        }
        else if (87 == variableId) {
            setValue((Group) variable);
        }
        else if (138 == variableId) {
            setFlagB((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(Group Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setFlagA(boolean SwitchEnabled) {
        this.mFlagA = SwitchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setFlagB(boolean SwitchSelected) {
        this.mFlagB = SwitchSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean switchEnabled = this.mFlagA;
        Group value = this.mValue;
        String valueName = null;
        // Mask 0x28 is value (0x8) or all (0x20). A null group leaves valueName null, and both
        // null values are still pushed to the views below.
        if ((dirtyFlags & 0x28L) != 0 && value != null) {
            // read value.getName()
            valueName = value.getName();
        }
        boolean switchSelected = this.mFlagB;
        if ((dirtyFlags & 0x28L) != 0) {
            this.switchView.setDetails(value);
            TextBindingAdapter.setText(this.mboundView2, valueName);
        }
        // Mask 0x24 is flagA or all, and 0x30 is flagB or all. For example, after only
        // setFlagB(true) dirtyFlags is 0x10, so only the selected state is forwarded.
        if ((dirtyFlags & 0x24L) != 0) {
            this.includedBinding.setEnabled(switchEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.includedBinding.setSelected(switchSelected);
        }
        // Runs the children's own bindings after the values above have been handed to them, so
        // their views update in this same pass.
        ViewDataBinding.executeBindingsOn(switchView);
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
