/*
 * Binds a bar layout's action button to a click listener supplied from outside, and also accepts a
 * ListSection model that it only stores. Setting the listener marks bit 2 and invalidateAll sets
 * bit 4. executeBindings reapplies the listener whenever either bit is present.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.calsavo.ListSection;

public class ComposerBarBinding extends BaseActionBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Three view ids map to slots 2, 3 and 4; slots 0 and 1 are located through binding tags.
        viewsWithIds.put(2131362750, 2);
        viewsWithIds.put(2131363397, 3);
        viewsWithIds.put(2131362029, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit 2 tracks the click listener and bit 4 a full rebind; the constructor's invalidateAll
     * replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public ComposerBarBinding(DataBindingComponent cmp, View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 5, includedLayouts, viewsWithIds));
    }

    private ComposerBarBinding(DataBindingComponent cmp, View root, Object[] obj) {
        // Slots are handed over in the base constructor's order (4, 2, 1, 3), not in slot order,
        // so reordering these arguments would attach views to the wrong fields.
        super(cmp, root, 0, (TextView) obj[4], (TextView) obj[2], (MaterialButton) obj[1], (TextView) obj[3]);

        rootLayout = (ConstraintLayout) obj[0];
        rootLayout.setTag(null);

        actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int a, Object b, int c) {
        return false;
    }

    @Override
    public boolean setVariable(int a, Object b) {
        // Ids 271 and 234 route to the two setters; unknown ids return false.
        if (271 == a) {
            setOverviewModel((ListSection) b);
        } else if (234 == a) {
            setClickListener((View.OnClickListener) b);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setOverviewModel(ListSection overviewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, and executeBindings
        // never reads it, so no view changes here.
        this.overviewModel = overviewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyBits;

        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }

        View.OnClickListener listener = clickListener;
        // Mask 6 joins the listener bit 2 and the full-rebind bit 4. For example, after
        // setClickListener alone the bits are 2, and 2 & 6 is nonzero, so the listener is set
        // again; a null listener is passed through unchanged.
        if ((dirtyBits & 6L) != 0L) {
            actionButton.setOnClickListener(listener);
        }
    }
}
