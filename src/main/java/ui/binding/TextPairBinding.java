/*
 * Binds a title string, a subtitle string and an icon drawable into two text views inside a
 * constraint layout. Setters store the value, mark one bit in dirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and writes only the matching views. Bits 1, 2 and 4
 * mark the three values and bit 8 a full invalidation, which every mask includes.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;

public class TextPairBinding extends TitleBinding4 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;

    public TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // Three views are mapped with no includes and no id lookups; index 0 is the root layout.
        this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
    }

    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.root.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object bindingAdapterObject, int includeIndex) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 9, 10 and 12, so a full invalidation rewrites every view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only ids 55, 285 and 286 are handled; any other id returns false.
        if (55 == variableId) {
            setTitle((String) object);
        } else if (285 == variableId) {
            setSubtitle((String) object);
        } else if (286 == variableId) {
            setIcon((Drawable) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        // The string goes to the inherited subtitle field with bit 1, which executeBindings writes
        // into titleView.
        this.subtitle = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The string goes to the inherited title field with bit 2, which executeBindings writes
        // into subtitleView.
        this.title = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTitle = this.subtitle;
        String subtitleTitle = this.title;
        Drawable subtitleIcon = this.icon;
        // Example: after only setIcon the flags are 4. Here 9 & 4 and 10 & 4 are zero while 12 & 4
        // is not, so only the subtitle view's drawable is updated.
        if ((9 & localDirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleView, titleTitle);
        }
        if ((12 & localDirtyFlags) != 0) {
            TextBindingAdapter.setDrawable(this.subtitleView, subtitleIcon);
        }
        if ((10 & localDirtyFlags) != 0) {
            TextBindingAdapter.setText(this.subtitleView, subtitleTitle);
        }
    }
}
