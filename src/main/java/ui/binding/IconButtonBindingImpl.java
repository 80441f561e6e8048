/*
 * Binds a small layout with two icon views and a text view. setOnFirstClickListener and
 * setOnSecondClickListener put click listeners on the icons, and setLabelText fills the text. Each
 * setter stores its value in BaseActionBinding, raises one bit in dirtyFlags and requests a
 * rebind. executeBindings then applies only the values whose bit, or the full-rebind bit, is set.
 * Nothing is observed, so onFieldChange always returns false.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class IconButtonBindingImpl extends BaseActionBinding {

    /**
     * There are no includes and no id-only views, so mapBindings finds all four views through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 second listener, 0x2 label, 0x4 first listener, 0x8 full rebind.
     */
    private long dirtyFlags;

    public IconButtonBindingImpl(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)); }

    /**
     * Slot 0 is the root, 1 the text, 2 the second icon and 3 the first icon. The 0 passed to
     * super means there are no observable fields.
     */
    private IconButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0,
            (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
    ); this.dirtyFlags = -1L;

        this.mFirstIconView.setTag((Object) null);
        this.mSecondIconView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.mTextView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();

    }

    private final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set; there is no included binding to ask.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setOnFirstClickListener(@Nullable View.OnClickListener listener) {
        this.mFirstClickListener = listener;
        synchronized (this) {
            dirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(67);

        super.requestRebind();
    }

    @Override
    public void setOnSecondClickListener(@Nullable View.OnClickListener listener) {
        this.mSecondClickListener = listener;
        synchronized (this) {
            dirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(74);

        super.requestRebind();
    }

    @Override
    public void setLabelText(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(181);

        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which is part of every mask, so all three views are
            // rewritten on the next pass.
            this.dirtyFlags = (long) 8;

        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (74 == variableId) {
            this.setOnSecondClickListener((View.OnClickListener) variable);
        } else if (181 == variableId) {
            this.setLabelText((String) variable);
        } else {
            if (67 != variableId) {
                return false;
            }
            this.setOnFirstClickListener((View.OnClickListener) variable);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Cleared under the lock so that setter calls made during this pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener mSecondClickListener = this.mSecondClickListener;
        String mLabel = this.mLabel;
        View.OnClickListener mFirstClickListener = this.mFirstClickListener;
        // Each mask pairs one variable's bit with 0x8. Example: calling only setLabelText gives
        // dirtyFlags 0x2, so mask 10 matches while 9 and 12 do not, and only the text changes.
        long secondClickFlags = (dirtyFlags & (long) 9);
        long labelFlags = (dirtyFlags & (long) 10);

        if ((dirtyFlags & (long) 12) != 0) {

            // A null listener removes the click listener from the icon.
            this.mFirstIconView.setOnClickListener(mFirstClickListener);
        }

        if (secondClickFlags != 0L) {

            this.mSecondIconView.setOnClickListener(mSecondClickListener);
        }

        if (labelFlags != 0L) {

            TextBindingAdapter.setText(this.mTextView, mLabel);
        }
    }
}
