package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.assignees.FilterLabelTextKt;
import app.search.model.ToggleMode;
import app.ui.toggle.ToggleGroupKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Two-way binding: the checkbox writes back into leftOption and the toggle group into rightOption.
 * Dirty bits: 1 leftOption, 2 labelCount, 4 rightOption, 8 click listener, 16 first pass.
 */
public class ToggleGroupBinding2 extends ToggleGroupBinding {
    private static final androidx.databinding.p_2.i_2 sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private androidx.databinding.h_2 mCheckedCallback;

    private androidx.databinding.h_2 mSelectedCallback;

    private ToggleClickForwarder mClickForwarder;

    private long mDirtyFlags;

    public ToggleGroupBinding2(androidx.databinding.f_2 bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.p_2.G(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ToggleGroupBinding2(androidx.databinding.f_2 bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 3,
                (MaterialButton)objArray[4],
                (MaterialButton)objArray[6],
                (MaterialButton)objArray[3],
                (MaterialButton)objArray[5],
                (MaterialCheckBox)objArray[2],
                (ConstraintLayout)objArray[0],
                (MaterialButtonToggleGroup)objArray[1]);
        // Inverse callback: copies the checkbox state into leftOption. When leftOption is null the
        // change is dropped.
        this.mCheckedCallback = new androidx.databinding.h_2() {

            @Override
            public void a() {
                boolean checked = checkBox.isChecked();
                p1.s_2 liveData = leftOption;
                if(liveData != null) {
                    liveData.q(checked);
                }
            }
        };
        // Inverse callback: writes the mode read from toggleGroup into rightOption. When
        // rightOption is null the change is dropped.
        this.mSelectedCallback = new androidx.databinding.h_2() {

            /**
             * Handle property change for selected toggle
             */
            @Override
            public void a() {
                ToggleMode toggleRes = ToggleGroupKt.getSelectedMode(toggleGroup);
                p1.s_2 liveData = rightOption;
                if(liveData != null) {
                    liveData.q(toggleRes);
                }
            }
        };
        // -1 marks every bit dirty until D() replaces it with 16.
        this.mDirtyFlags = -1L;
        this.filterButton.setTag(null);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.toggleGroup.setTag(null);
        Q(view);
        D();
    }

    /**
     * Only property id 0 counts. It sets the same bit as the matching setter, so a value change
     * and a newly assigned LiveData trigger the same work.
     */
    private boolean onChangeCheckedState(p1.s_2 liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedValue(p1.s_2 liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelCount(androidx.lifecycle.r_2 liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean B() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        L();
    }

    @Override
    protected boolean H(int n, Object object, int n1) {
        // Slots: 0 leftOption, 1 labelCount, 2 rightOption, matching the T() calls in the setters.
        // Unknown slots return false.
        switch (n) {
            default:
                return false;
            case 2:
                return this.onChangeSelectedValue((p1.s_2)object, n1);
            case 1:
                return this.onChangeLabelCount((androidx.lifecycle.r_2)object, n1);
            case 0:
                return this.onChangeCheckedState((p1.s_2)object, n1);
        }
    }

    @Override
    public boolean R(int n, Object object) {
        boolean handled = true;
        if (243 == n) {
            this.setLeftOption(((p1.s_2)object));
        } else if (249 == n) {
            this.setLabelCount(((androidx.lifecycle.r_2)object));
        } else if (201 == n) {
            this.setOnClickListener(((View.OnClickListener)object));
        } else if (244 == n) {
            this.setRightOption(((p1.s_2)object));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        h(201);
        super.L();
    }

    @Override
    public void setLeftOption(p1.s_2 liveData) {
        this.T(0, liveData);
        this.leftOption = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        h(243);
        super.L();
    }

    @Override
    public void setRightOption(p1.s_2 liveData) {
        this.T(2, liveData);
        this.rightOption = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        h(244);
        super.L();
    }

    @Override
    public void setLabelCount(androidx.lifecycle.r_2 liveData) {
        this.T(1, liveData);
        this.labelCount = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        h(249);
        super.L();
    }

    @Override
    protected void p() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.r_2 checkedLiveData = this.leftOption;
        androidx.lifecycle.r_2 countLiveData = this.labelCount;
        View.OnClickListener onClickListener2 = this.onClickListener;
        p1.s_2 liveData = this.rightOption;
        // Masks: 17 = 16|1, 18 = 16|2, 24 = 16|8, 20 = 16|4. Each input is therefore also applied
        // on the first pass.
        long checkedDirty = 17L & l;
        // Despite its name, this holds the labelCount value that goes to setLabelWithCount. It
        // stays 0 when that bit is clean.
        int selectedValue = 0;
        boolean checkedState = checkedDirty != 0L ? androidx.databinding.p_2.N(checkedLiveData != null ? (Boolean)checkedLiveData.f() : null) : false;
        long countDirty = 18L & l;
        if (countDirty != 0L) {
            // A null labelCount LiveData passes null in place of its value.
            selectedValue = androidx.databinding.p_2.M(countLiveData != null ? (Integer)countLiveData.f() : null);
        }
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
            ToggleMode selectedMode = (ToggleMode)liveData.f();
        }
        if (listenerDirty != 0L) {
            this.filterButton.setOnClickListener(onClickListener);
        }
        if (countDirty != 0L) {
            FilterLabelTextKt.setLabelWithCount(this.filterButton, selectedValue);
        }
        if (checkedDirty != 0L) {
            f1.a_2.a(this.checkBox, checkedState);
        }
        // The callbacks are attached only on the first pass. On that pass the checkbox call above
        // runs before they are installed.
        if ((l & 16L) != 0L) {
            f1.a_2.b(this.checkBox, null, this.mCheckedCallback);
            ToggleGroupKt.bindCheckedListener(this.toggleGroup, this.mSelectedCallback);
        }
        if (modeDirty != 0L) {
            // Passes the rightOption LiveData itself, not its value. A null LiveData is passed as
            // null.
            ToggleGroupKt.setSelectedMode(this.toggleGroup, liveData);
        }
    }

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131361960, 4);
        viewsWithIds.put(2131362577, 5);
        viewsWithIds.put(2131362194, 6);
    }

    public static class ToggleClickForwarder implements View.OnClickListener {
        private View.OnClickListener mDelegate;

        public ToggleClickForwarder setDelegate(View.OnClickListener onClickListener) {
            this.mDelegate = onClickListener;
            ToggleClickForwarder result = onClickListener == null ? null : this;
            return result;
        }

        @Override
        public void onClick(View view) {
            this.mDelegate.onClick(view);
        }
    }

}
