/*
 * Accepts six variables through setVariable and stores each one in its field. The setters neither
 * mark dirty bits nor request a rebind, and executeBindings only clears the pending flags without
 * writing any view. The four child views are found by view id and the root by its tag.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoItemBindingImpl extends TwoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids fill slots 1 to 4, so mapBindings finds these views by id; the slot count
        // of 5 includes the root in slot 0.
        sViewsWithIds.put(2131362092, 1);
        sViewsWithIds.put(2131363568, 2);
        sViewsWithIds.put(2131362430, 3);
        sViewsWithIds.put(2131362297, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TwoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TwoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order: icon1 takes slot 1, label1 slot 4, icon2 slot 3
        // and label2 slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root has a binding tag to clear; the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings reports true until the next executeBindings
                // clears the flags.
                mDirtyFlags = 0x40L;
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
        // A null value is stored as is for every id here; an unknown id returns false.
        if (290 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (253 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (58 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        // Stores the value only; no rebind is requested and no property change is notified, and
        // the same holds for each setter below.
        this.mSecondClickListener = SecondClickListener;
    }
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
    }
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
