/*
 * Data binding for a detail row with five variables. Each setter stores its value, sets its own
 * dirty bit, notifies observers and requests a rebind. executeBindings later takes and clears the
 * dirty mask under the lock, then updates only the views whose bit, or the full-rebind bit, is
 * set. Construction maps six views, clears their tags and calls invalidateAll, so the first pass
 * applies every variable.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

/**
 * Binds row_label_detail2: the icon, the title and subtitle texts, a divider shown while the row is
 * enabled (the support panel turns it off for its last row), and the row's click listener.
 */
public class BaseDetailBinding2Impl extends BaseDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier is found by its id and placed in slot 5 of the bindings array; mapBindings fills
     * the other slots by its own lookup.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ch.velsator.boardroom.R.id.barrier, 5);
    }

    public BaseDetailBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: root at 0, then image, title, subtitle, divider and
        // barrier at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BaseDetailBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 image, 2 title, 3 subtitle, 4 divider, 5 barrier. The super constructor
        // takes them in a different order than the slots, so both must change together if the
        // layout changes.
        super(bindingComponent, root, 0, (Barrier) bindings[5], (ImageView) bindings[1], (View) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings applies all five variables,
        // including ones still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: any single-variable bits are dropped, because 0x20 already
            // covers every view in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and true again after any
            // setter runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by numeric id: 300 drawable, 301 click, 154 enabled, the BR title constant,
        // 61 subtitle. A value of the wrong type for a known id throws ClassCastException; an
        // unknown id returns false and changes nothing.
        if (300 == variableId) {
            setDrawable((Drawable) variable);
        } else if (301 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (154 == variableId) {
            // A null Boolean is accepted here and later unboxed as false by safeUnbox.
            setEnabled((Boolean) variable);
        } else if (app.BR.title == variableId) {
            setTitle((String) variable);
        } else if (61 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDrawable(@Nullable Drawable drawable) {
        this.mDrawable = drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id that setVariable dispatches on, before the
        // rebind is requested.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setter that runs during the view
            // updates sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x20 is the full rebind; each variable has its own bit below it.
        if ((dirtyFlags & 0x21L) != 0) {
            this.image.setImageDrawable(mDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The listener goes on the root view, so the whole row reacts to clicks; a null
            // listener clears any earlier one.
            this.getRoot().setOnClickListener(mClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The divider's visibility follows the unboxed enabled value, with null counting as
            // false. The row itself is not disabled here.
            ViewExtensionsKt.setVisible(this.divider, safeUnbox(mEnabled));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Example: after only setTitle the mask is 0x8, so only the 0x28 test passes and just
            // the title text is rewritten.
            TextBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, mSubtitle);
        }
    }

    // dirty bits: 0x1 drawable, 0x2 click, 0x4 enabled, 0x8 title, 0x10 subtitle, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
