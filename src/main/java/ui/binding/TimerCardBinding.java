/*
 * Binds a card whose bound TextView shows a top drawable and a minutes value, driven by two
 * Integer variables. setVariable routes id 108 to setIcon, which stores into mSeconds, and id 280
 * to setText, which stores into mMinutes; each sets its own dirty bit and schedules a rebind.
 * executeBindings re-applies only the parts whose bits, or the full-rebind bit 0x4, are set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class TimerCardBinding extends TimerCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public TimerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root CardView and the TextView, both located through binding tags since
        // no ID table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (108 == variableId) {
                // The casts throw ClassCastException for non-Integer values; null passes through.
                setIcon((Integer) variable);
            }
            else if (280 == variableId) {
                setText((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIcon(@Nullable Integer Seconds) {
        this.mSeconds = Seconds;
        // Bit 0x1 feeds only the drawable step.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable Integer Minutes) {
        this.mMinutes = Minutes;
        // Bit 0x2 feeds only the minutes step.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer seconds = mSeconds;
        int secondsValue = 0;
        java.lang.Integer minutes = mMinutes;

        // 0x5 is seconds (0x1) plus full rebind (0x4); safeUnbox turns a null value into 0, so a
        // null mSeconds passes drawable resource 0.
        if ((dirtyFlags & 0x5L) != 0) {
            secondsValue = safeUnbox(seconds);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setTopDrawableRes(this.mboundView1, secondsValue);
        }
        // 0x6 is minutes (0x2) plus full rebind. Example: setText(5) alone leaves flags 0x2; 0x2 &
        // 0x5 is 0, so the drawable is untouched, and 0x2 & 0x6 is 2, so only the minutes are
        // rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingAdapters.setBindingMinutes(this.mboundView1, minutes);
        }
    }
    // dirty bits: 0x1 seconds, 0x2 minutes, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
