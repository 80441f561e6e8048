/*
 * Binds a list layout whose only variable, an items list, is handed to the RecyclerView through
 * submitList. setItems stores the list, sets bit 1 and requests a rebind. executeBindings()
 * applies the list on any pass that sees bit 1 or the first-pass bit 2.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ext.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Dirty bits: 1 items, 2 first pass. The mask 3 in executeBindings() covers both.
 */
public class ButtonListBinding2 extends ButtonListBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 lasts only until the constructor calls invalidateAll(), which replaces it with 2.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public ButtonListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: root 0, list 1, and three views with ids in slots 2 to 4.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ButtonListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // 0 observable slots, which is why onFieldChange() always returns false.
        super(bindingComponent, view, 0, (MaterialButton)objArray[4], (RecyclerView)objArray[1], (View)objArray[3], (TextView)objArray[2]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout)objArray[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n1) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean handled = true;
        // 162 is the only id handled; any other id is reported as unhandled.
        if (162 == n) {
            setItems(((List)object));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItems(List list) {
        this.items = list;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List items = this.items;
        // Mask 3 is 1 or 2, so the list is submitted on the first pass and after each setItems; a
        // null list is passed on as is.
        if ((l & 3L) != 0) {
            ViewExtensionsKt.submitList(this.recyclerView, items);
        }
    }

    static {
        // No included layouts; the ids fill slots 2 to 4, cast to a TextView, a View and a
        // MaterialButton.
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131363568, 2);
        viewsWithIds.put(2131362187, 3);
        viewsWithIds.put(2131362093, 4);
    }
}
