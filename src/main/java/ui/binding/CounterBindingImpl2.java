/*
 * Binds two nullable integers into one formatted text: the two setters mark bits 0x1 and 0x2, and
 * executeBindings formats a string resource with both values and writes it to secondLabel.
 * firstLabel is found by its view id rather than a binding tag.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class CounterBindingImpl2 extends CounterBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps one view id to slot 2, so mapBindings finds that view by id; bindings[2] is then
        // cast to firstLabel in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362164, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CounterBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: bindings[0] is the root layout, bindings[1] secondLabel and bindings[2]
        // firstLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CounterBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views are cleared; firstLabel was found by id, so it has no binding tag
        // to clear.
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the formatting block, because mask 0x7 includes it.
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
        // A null value is passed on as is, because both targets are nullable Integers; any other
        // id returns false.
        if (36 == variableId) {
            setSecond((java.lang.Integer) variable);
        }
        else if (252 == variableId) {
            setFirst((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecond(@Nullable Integer Second) {

        this.mSecond = Second;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setFirst(@Nullable Integer First) {

        this.mFirst = First;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so a concurrent setter schedules a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer second = this.mSecond;
        java.lang.Integer first = this.mFirst;
        java.lang.String secondAndroidStringMovementsFormattedFirstSecond = null;

        // Mask 0x7 covers both variables and the full-invalidate bit, so a change to either value
        // reformats the whole text. For example, setFirst(3) marks 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                    // The arguments are passed as first, then second, and the formatted result
                    // depends on the format string in that string resource.
                    secondAndroidStringMovementsFormattedFirstSecond = secondLabel.getResources().getString(2131951992, first, second);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                TextBindingAdapter.setText(this.secondLabel, secondAndroidStringMovementsFormattedFirstSecond);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): second
        flag 1 (0x2L): first
        flag 2 (0x4L): null
    flag mapping end*/
}
