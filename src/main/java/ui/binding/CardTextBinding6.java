/*
 * Binds a single title string into the text view of a card. setTitle, also reached through
 * setVariable with id 167, stores the string, sets dirty bit 0x1 and requests a rebind;
 * executeBindings copies the title into the view when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

@SuppressWarnings("unchecked")
public class CardTextBinding6 extends FileLabelItemBinding {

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

    private CardTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views here; the card is at binding index 0 and the title view
        // at index 1.
        super(bindingComponent, root, 0
                );
        this.mCard = (CardView) bindings[0];
        this.mCard.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        // Only the field changes now; the view itself is updated when the requested rebind runs
        // executeBindings.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    public CardTextBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mCard;
    @NonNull
    private final TextView mTitle;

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
                // Assigns rather than ORs, since 0x2 alone already selects every update in
                // executeBindings.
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
        // Returns false for any other id so callers can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        if (167 == variableId) {
            setTitle((String) variable);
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
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the value written is the latest one set; a null title
        // is passed on to setText as is.
        String title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.mTitle, title);
        }
    }
}
