/*
 * Concrete binding for a row of an icon and a label that reacts to three values: an Integer passed
 * to setTextRes for the label, a Boolean passed to setVisibleOrInvisible for the icon, and a
 * second Integer passed to setLeftDrawableTint for the label. Each setter stores its value in a
 * superclass field, sets one dirty bit and requests a rebind; executeBindings snapshots and clears
 * the bits, then updates only the views whose inputs changed.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class IconTextBinding2 extends LayoutInflaterBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both null: all three views are found by binding tag, with no included layouts and no id
     * lookups.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView labelText;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public IconTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        labelText = (TextView) bindings[2];
        labelText.setTag(null);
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
            // Bit 8 marks everything dirty; the per-value bits are 1 (text resource), 2
            // (visibility) and 4 (tint).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Maps the three variable ids to their setters; an unknown id returns false and changes
        // nothing.
        if (165 == variable)
            setIntegerValue((Integer) value);
        else if (154 == variable)
            setBooleanValue((Boolean) value);
        else if (273 == variable)
            setSecondIntegerValue((Integer) value);
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setBooleanValue(@Nullable Boolean visible) {
        this.mBooleanValue = visible;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setIntegerValue(@Nullable Integer icon) {
        this.mIntegerValue = icon;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setSecondIntegerValue(@Nullable Integer label) {
        this.mSecondIntegerValue = label;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean visible = false;
        int color = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Values are read after the flags are cleared, so a setter running in between sets its bit
        // again and the next pass reapplies it.
        Integer integerValue = this.mIntegerValue;
        Boolean booleanValue = this.mBooleanValue;
        Integer colorValue = this.mSecondIntegerValue;

        // Mask 0xa is bit 2 or bit 8; safeUnbox turns a null Boolean into false, so after
        // setBooleanValue(null) the icon is passed false.
        if ((dirtyFlags & 0xaL) != 0L)
            visible = ViewDataBinding.safeUnbox(booleanValue);

        // Mask 0xc is bit 4 or bit 8; a null colour value unboxes to 0.
        if ((dirtyFlags & 0xcL) != 0L)
            color = ViewDataBinding.safeUnbox(colorValue);

        if ((dirtyFlags & 0xaL) != 0L)
            ViewExtensionsKt.setVisibleOrInvisible(iconView, visible);

        if ((dirtyFlags & 0xcL) != 0L)
            ViewExtensionsKt.setLeftDrawableTint(labelText, color);

        // Mask 9 is bit 1 or bit 8; the Integer is passed boxed, so a null resource reaches
        // setTextRes unchanged.
        if ((dirtyFlags & 9L) != 0L)
            CommonBindingAdapters.setTextRes(labelText, integerValue);
    }
}
