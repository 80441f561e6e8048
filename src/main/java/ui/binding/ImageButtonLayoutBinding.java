/*
 * Concrete binding for a layout with no bound variables: it finds its root and four child views,
 * hands the child views to BaseItemBinding, and its rebind pass only clears the pending flag. The
 * single dirty bit set by invalidateAll is what hasPendingBindings reports until executeBindings
 * runs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ch.velsator.boardroom.R;

public class ImageButtonLayoutBinding extends BaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 holds the root
     * layout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconView, 1);
        viewsWithIds.put(R.id.titleText, 2);
        viewsWithIds.put(R.id.imageView, 3);
        viewsWithIds.put(R.id.button, 4);
    }

    private final ConstraintLayout layout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the single
     * bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ImageButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ImageButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]
        );
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first pass runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports any variable id as accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
