/*
 * Binds a filter row made of a checkbox, a toggle group and four buttons, with two-way links to a
 * Boolean and a selection LiveData. An Integer LiveData supplies a count for the third button's
 * label. Setters register each LiveData in slot 0, 1 or 2 and set a bit, and value changes return
 * through onFieldChange() as the same bits. executeBindings() writes current values into the
 * views. On the first pass it also attaches inverse listeners that write user changes back into
 * the same LiveData.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.assignees.FilterLabelTextKt;
import model.SearchTypeFilter;
import app.ui.toggle.ToggleGroupKtKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Dirty bits: 1 leftOption, 2 the count LiveData stored in lifecycleOwner, 4 rightOption, 8 click
 * listener, 16 first pass.
 */
public class ToggleGroupBinding2 extends ToggleGroupBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Copies the checkbox state into leftOption when the user changes it.
     */
    private androidx.databinding.InverseBindingListener mCheckedCallback;

    /**
     * Copies the toggle group's selection into rightOption when it changes.
     */
    private androidx.databinding.InverseBindingListener mSelectedCallback;

    /**
     * Created lazily on the first pass that has a non-null listener, then reused.
     */
    private ToggleClickForwarder mClickForwarder;

    private long mDirtyFlags;

    public ToggleGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: root 0, toggle group 1, checkbox 2 and four buttons in slots 3 to 6.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ToggleGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // 3 observable slots, matching cases 0 to 2 in onFieldChange().
        super(bindingComponent, view, 3,
                (MaterialButton)objArray[4],
                (MaterialButton)objArray[6],
                (MaterialButton)objArray[3],
                (MaterialButton)objArray[5],
                (MaterialCheckBox)objArray[2],
                (ConstraintLayout)objArray[0],
                (MaterialButtonToggleGroup)objArray[1]);
        // Reads leftOption when the change happens, so a later setLeftOption is followed; with no
        // LiveData set the state is dropped.
        this.mCheckedCallback = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                boolean checked = checkBox.isChecked();
                androidx.lifecycle.MutableLiveData liveData = leftOption;
                if(liveData != null) {
                    liveData.setValue(checked);
                }
            }
        };
        this.mSelectedCallback = new androidx.databinding.InverseBindingListener() {

            /**
             * Handle property change for selected toggle
             */
            @Override
            public void onChange() {
                // With rightOption unset, the selection is not written anywhere.
                SearchTypeFilter toggleRes = ToggleGroupKtKt.getSelectedMode(toggleGroup);
                androidx.lifecycle.MutableLiveData liveData = rightOption;
                if(liveData != null) {
                    liveData.setValue(toggleRes);
                }
            }
        };
        // -1 marks every bit dirty until invalidateAll() replaces it with 16.
        this.mDirtyFlags = -1L;
        // These views have expressions bound to them, so their lookup tags are cleared.
        this.thirdButton.setTag(null);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.toggleGroup.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 0: field id 0 sets bit 1, which falls under mask 17 and re-checks the box.
     */
    private boolean onChangeCheckedState(androidx.lifecycle.MutableLiveData liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: bit 4 falls under mask 20 and reselects the toggle mode.
     */
    private boolean onChangeSelectedValue(androidx.lifecycle.MutableLiveData liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1: bit 2 falls under mask 18 and relabels the third button.
     */
    private boolean onChangeLabelCount(androidx.lifecycle.LiveData liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask in executeBindings(), so the first pass applies everything.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n1) {
        // Slots: 0 leftOption, 1 labelCount, 2 rightOption, matching the updateLiveDataRegistration() calls in the setters.
        // Unknown slots return false.
        switch (n) {
            default:
                return false;
            case 2:
                return this.onChangeSelectedValue((androidx.lifecycle.MutableLiveData)object, n1);
            case 1:
                return this.onChangeLabelCount((androidx.lifecycle.LiveData)object, n1);
            case 0:
                return this.onChangeCheckedState((androidx.lifecycle.MutableLiveData)object, n1);
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean handled = true;
        // Each id selects one setter; the LiveData for id 249 goes to the slot 1 overload.
        if (243 == n) {
            this.setLeftOption(((androidx.lifecycle.MutableLiveData)object));
        } else if (249 == n) {
            this.setLifecycleOwner(((androidx.lifecycle.LiveData)object));
        } else if (201 == n) {
            this.setOnClickListener(((View.OnClickListener)object));
        } else if (244 == n) {
            this.setRightOption(((androidx.lifecycle.MutableLiveData)object));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Bit 8 gives mask 24, which only rewires the third button's click.
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLeftOption(androidx.lifecycle.MutableLiveData liveData) {
        // Moves the slot 0 observer to the new LiveData before storing it, so its later value
        // changes arrive through onFieldChange() as bit 1.
        this.updateLiveDataRegistration(0, liveData);
        this.leftOption = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setRightOption(androidx.lifecycle.MutableLiveData liveData) {
        // Same pattern for slot 2 and bit 4.
        this.updateLiveDataRegistration(2, liveData);
        this.rightOption = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LiveData liveData) {
        // Same pattern for slot 1 and bit 2; this LiveData supplies the count.
        this.updateLiveDataRegistration(1, liveData);
        this.lifecycleOwner = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData checkedLiveData = this.leftOption;
        androidx.lifecycle.LiveData countLiveData = this.lifecycleOwner;
        View.OnClickListener onClickListener2 = this.onClickListener;
        androidx.lifecycle.MutableLiveData liveData = this.rightOption;
        // 17 is 16 or 1; a null LiveData or a null value leaves the box unchecked.
        long checkedDirty = 17L & l;
        int selectedValue = 0;
        boolean checkedState = checkedDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(checkedLiveData != null ? (Boolean)checkedLiveData.getValue() : null) : false;
        // 18 is 16 or 2; the count is 0 when the LiveData or its value is null.
        long countDirty = 18L & l;
        if (countDirty != 0L) {
            selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(countLiveData != null ? (Integer)countLiveData.getValue() : null);
        }
        // 24 is 16 or 8; a null listener leaves onClickListener null, which clears the button's
        // listener.
        long listenerDirty = 24L & l;
        ToggleClickForwarder onClickListener;
        if (listenerDirty != 0L && onClickListener2 != null) {
            if (this.mClickForwarder == null) {
                this.mClickForwarder = new ToggleClickForwarder();
            }
            onClickListener = this.mClickForwarder.setDelegate(onClickListener2);
        } else {
            onClickListener = null;
        }
        long modeDirty = 20L & l;
        if (modeDirty != 0L && liveData != null) {
            SearchTypeFilter selectedMode = (SearchTypeFilter)liveData.getValue();
        }
        if (listenerDirty != 0L) {
            this.thirdButton.setOnClickListener(onClickListener);
        }
        if (countDirty != 0L) {
            FilterLabelTextKt.setLabelWithCount(this.thirdButton, selectedValue);
        }
        if (checkedDirty != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedState);
        }
        // The inverse listeners are attached once, on the first pass; each write back to a
        // LiveData comes back as bit 1 or 4 and re-applies the value to the view.
        if ((l & 16L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.mCheckedCallback);
            ToggleGroupKtKt.bindCheckedListener(this.toggleGroup, this.mSelectedCallback);
        }
        // The LiveData itself is passed on, not its value; the mode is set whenever the mask
        // matches, whether or not the LiveData is null.
        if (modeDirty != 0L) {
            ToggleGroupKtKt.setSelectedMode(this.toggleGroup, liveData);
        }
    }

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Three of the four buttons have ids and fill slots 4 to 6.
        viewsWithIds.put(2131361960, 4);
        viewsWithIds.put(2131362577, 5);
        viewsWithIds.put(2131362194, 6);
    }

    public static class ToggleClickForwarder implements View.OnClickListener {
        private View.OnClickListener mDelegate;

        public ToggleClickForwarder setDelegate(View.OnClickListener onClickListener) {
            this.mDelegate = onClickListener;
            // Null for a null delegate, so the third button ends up with no listener rather than a
            // forwarder.
            ToggleClickForwarder result = onClickListener == null ? null : this;
            return result;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the delegate from the latest setDelegate call.
            this.mDelegate.onClick(view);
        }
    }

}
