/*
 * Shows one string in a label inside a root ConstraintLayout. setText, also reached through
 * setVariable with id 66, stores the string, sets bit 0x1 and requests a rebind; executeBindings
 * writes the text when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

@SuppressWarnings("unchecked")
public class SimpleTextBinding extends LabelBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludedLayouts = includes;
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label at binding index 1 goes to the superclass; index 0 is the root layout kept in
        // mRoot.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.label.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the label even if setText is never called.
        invalidateAll();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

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
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller knows the variable was not taken.
        if (66 == variableId) {
            setText((String) variable);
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
            // Copy-and-clear under the lock so a setText arriving during the pass sets a fresh bit
            // and gets its own rebind.
            mDirtyFlags = 0;
        }
        // A null text is passed on to setText as is.
        String text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.label, text);
        }
    }
}
