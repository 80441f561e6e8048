/*
 * Binds a checked state and a text to the single AppCompatTextView of an item layout. Setters
 * store the value, set a dirty bit and request a rebind. executeBindings loads a fixed drawable
 * when checked and uses null when unchecked, then applies the drawable and the text through
 * TextBindingAdapter.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import resources.ContextDrawables;

public class StatusTextBinding extends SpinnerItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    public StatusTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one slot: the text view is the root and fills index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the all bit and is present in both masks, 0x5 and 0x6, so a full
                // invalidation reapplies the drawable and the text.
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
        // These ids match the setters' notifyPropertyChanged calls. A null for the checked id
        // fails when it is unboxed to boolean, and unknown ids return false.
        if (248 == variableId) {
            setChecked((boolean) variable);
        }
        else if (279 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(279);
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
        boolean checked = this.checked;
        java.lang.String text = this.text;
        Drawable checkedDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (checked) {
                    // 0x10 and 0x8 mark checked and unchecked only in the local flags and are not
                    // read afterwards.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the drawable is only shown while checked
            if (checked) {
                // The drawable is loaded again from the text view's context on each rebind that
                // sees a checked state.
                checkedDrawable = ContextDrawables.getDrawable(this.textView.getContext(), 2131231311);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, setChecked(false) after true gives flags of 0x1. Since 0x1 & 0x5 is
            // non-zero, null is passed here, and since 0x1 & 0x6 is zero, the text is not
            // reapplied.
            TextBindingAdapter.setCompoundDrawable(this.textView, checkedDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
