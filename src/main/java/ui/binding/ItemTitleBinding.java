/*
 * Binds a single title TextView to a TaskAndDecisionDetails item. setItem stores the item and sets
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads the item's text and writes it to
 * the view when either bit is set. The TextView is itself the root of the layout, so it is the
 * only mapped view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;

public class ItemTitleBinding extends ItemTitleBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public ItemTitleBinding(final DataBindingComponent bindingComponent, final View view) {
        // One slot, holding the root, which is the title TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, ItemTitleBinding.INCLUDES, ItemTitleBinding.VIEWS_WITH_IDS));
    }

    private ItemTitleBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 0 doubles as titleView. The field count is 0, so the item is not observed for
        // changes; a new text needs a new setItem or invalidateAll.
        super(bindingComponent, view, 0, (TextView) array[0]);
        this.dirtyFlags = -1L;
        this.titleView.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask, so a full invalidate always rewrites the title.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable 65 is handled; the value is cast to TaskAndDecisionDetails.
        if (65 != variableId) {
            return false;
        }
        this.setItem((TaskAndDecisionDetails) variable);
        return true;
    }

    public void setItem(final TaskAndDecisionDetails item) {
        super.item = item;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read the item's text.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent setItem from losing its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TaskAndDecisionDetails item = this.item;
        String text = null;
        final long itemDirty = dirtyFlags & 0x3L;
        // A null item leaves text null. TextView.setText treats null as empty, so clearing the
        // item blanks the title.
        if (itemDirty != 0L && item != null) {
            text = item.getText();
        }
        // The view is written only when a bit in 0x3 was set. For example, dirty 1 writes the
        // text, and dirty 0 skips the view.
        if (itemDirty != 0L) {
            this.titleView.setText(text);
        }
    }
}
