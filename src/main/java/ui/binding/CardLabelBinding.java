/*
 * Concrete binding for a card layout with an icon and a label: it locates the three views once,
 * then applies a click listener to the icon whenever the listener changes. The setter records a
 * dirty bit and requests a rebind; executeBindings later reads and clears the bits under the
 * object's lock and applies only what changed.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBackgroundAdapter;

public class CardLabelBinding extends ImageLabelBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final MaterialCardView materialCardView;

    private long mDirtyFlags;

    static {
        // Maps a view id to slot 2 of the bindings array, so the label is found by id rather than
        // by a binding tag.
        sViewsWithIds.put(2131362596, 2);
    }

    public CardLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set while construction runs; invalidateAll below replaces this with bit 2.
        mDirtyFlags = -1L;
        icon.setTag(null);
        materialCardView = (MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; together with bit 1 (listener changed) it forms the
            // mask 3 tested in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        // 198 is the id this binding uses for its click listener variable; any other id is
        // reported as not handled and the value is ignored.
        if (198 == variable)
            setClickListener((View.OnClickListener) value);
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener viewmodelSet = clickListener;
        if ((l & 3L) != 0L)
            ViewBackgroundAdapter.setClickListener(icon, viewmodelSet);
    }
}
