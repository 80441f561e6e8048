/*
 * Binds a meeting row layout: a title string is pushed into titleView, and a group item is stored
 * for the base class. setTitle marks bit 1 and requests a rebind; invalidateAll() marks bit 4.
 * executeBindings() clears the flags under the lock and sets the text when either bit is present.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.agenda.Group;

import ch.velsator.boardroom.feature.welrozo.views.EllipsizeViewGroup;

/**
 * Dirty bits: 1 title, 4 first pass. Only title affects executeBindings().
 */
public class MeetingItemBinding extends EllipsizeItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public MeetingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private MeetingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (ConstraintLayout)objArray[0], (ImageView)objArray[5],
                (EllipsizeViewGroup)objArray[4], (TextView)objArray[2], (TextView)objArray[1], (View)objArray[3]);
        // -1 lasts only until invalidateAll() below replaces it with 4.
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        // titleView is the one view with an expression, so its tag is cleared here.
        this.titleView.setTag(null);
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
            this.mDirtyFlags = 4L;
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
        // 229 selects the title and 87 the item; other ids return false.
        if (229 == n) {
            setTitle(((String)object));
        } else if (87 == n) {
            setItem(((Group)object));
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores item without marking anything dirty. executeBindings() never reads it, so setting it causes no
     * rebind.
     */
    @Override
    public void setItem(Group item) {
        this.item = item;
    }

    @Override
    public void setTitle(String string) {
        // Bit 1 with the first-pass bit 4 makes up mask 5, so the next pass sets the text.
        this.title = string;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        // Mask 5 is 1 or 4; a null title is passed on to the adapter as is.
        if ((l & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    static {
        sIncludes = null;
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 2 to 5 take the views that have ids; slot 1, titleView, is found by its tag
        // instead.
        viewsWithIds.put(2131362480, 2);
        viewsWithIds.put(2131363412, 3);
        viewsWithIds.put(2131362407, 4);
        viewsWithIds.put(2131362081, 5);
    }
}
