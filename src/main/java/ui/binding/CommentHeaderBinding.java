/*
 * Binds a header row made of an icon, a title and a detail line. Each of the three setters stores
 * its value, marks its own dirty bit and requests a rebind. executeBindings() takes the pending
 * bits under the lock and updates only the views whose mask shares a bit with them, so changing
 * one value leaves the other views untouched. invalidateAll() sets only the full-rebind bit, which
 * refreshes all three views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.ViewExtensionsKt;
import adapters.TextBindingAdapter;

/**
 * Binds the header row: icon visibility, title and detail text. Bits: 0x1 setEnabled, 0x2
 * setSubtitle, 0x4 setName, 0x8 full rebind from invalidateAll(). Every mask in executeBindings() includes 0x8.
 */
public class CommentHeaderBinding extends HeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags;

    public CommentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings() fills four slots: the root ConstraintLayout and three child views.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includes, viewsWithIds));
    }

    private CommentHeaderBinding(@Nullable DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The ImageView and the two TextViews come from slots 1 to 3 and go to the superclass; the
        // root ConstraintLayout stays in slot 0.
        super(bindingComponent, rootView, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // All bits stay set until invalidateAll() below narrows them to 0x8.
        this.mDirtyFlags = -1L;

        iconView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag((Object) null);
        detailView.setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which each update mask includes, so the next
            // pass refreshes the icon, title and detail.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Ids 154, 61 and 181 map to setEnabled(), setSubtitle() and setName(); any other id
        // returns false. The casts throw if the object has another type.
        if (154 == variableId) {
            this.setEnabled((Boolean) object);
        } else if (61 == variableId) {
            this.setSubtitle((String) object);
        } else if (181 == variableId) {
            this.setName((String) object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The subtitle is stored in mName, which executeBindings() writes into titleView under
        // mask 0xa, so this setter changes the title view.
        this.mName = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // A null value is kept; executeBindings() unboxes it to false and passes false to
        // setVisible() for the icon.
        this.mEnabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        // The name is stored in mSubtitle, which executeBindings() writes into detailView under
        // mask 0xc.
        this.mSubtitle = Name;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean enabled = this.mEnabled;
        String name = this.mName;
        String subtitle = this.mSubtitle;
        // Example: after setEnabled(true) alone, dirtyFlags is 0x1, so enabledFlags is 1 while
        // nameFlags (0xa & 1) and subtitleFlags (0xc & 1) are 0, and only the icon is touched.
        long enabledFlags = 9L & dirtyFlags;
        // A null Boolean unboxes to false; when the mask is clear, the value is not used at all.
        boolean iconVisible = enabledFlags != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        long nameFlags = 0xaL & dirtyFlags;
        long subtitleFlags = dirtyFlags & 0xcL;
        if (enabledFlags != 0L) {
            ViewExtensionsKt.setVisible(iconView, iconVisible);
        }

        // Runs after setSubtitle() or a full rebind, since both bits are in mask 0xa.
        if (nameFlags != 0L) {
            TextBindingAdapter.setText(this.titleView, name);
        }

        // Runs after setName() or a full rebind, since both bits are in mask 0xc.
        if (subtitleFlags != 0L) {
            TextBindingAdapter.setText(detailView, subtitle);
        }
    }
}
