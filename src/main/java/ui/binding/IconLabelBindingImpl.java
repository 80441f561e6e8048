/*
 * Binds three values into a card: active picks one of two icon drawables, progress sets the
 * label's value, and visible toggles the label. Each setter marks its own bit (0x4, 0x2, 0x1), and
 * executeBindings runs only the blocks whose mask includes a marked bit or the full-invalidate bit
 * 0x8.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableBindingAdapter;
import resources.ContextDrawables;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class IconLabelBindingImpl extends IconLabelBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public IconLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: bindings[0] is the card root, bindings[1] the icon and bindings[2] the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask below, so all three views are written on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 260 and 137 feed primitive parameters, so their values must be non-null Booleans;
        // unboxing a null fails. Id 112 accepts null.
        if (260 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (112 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (137 == variableId) {
            setActive((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable Integer Progress) {

        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {

        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {

        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so changes made during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.mVisible;
        java.lang.Integer progress = this.mProgress;
        boolean active = this.mActive;
        android.graphics.drawable.Drawable iconContextGetDrawableRAttrResIdDrawableIcBattery = null;

        // Mask 0xc is bit 0x4 plus the invalidate bit. For example, setActive(true) marks 0x4 and
        // loads the first of the two icon resources.
        if ((dirtyFlags & 0xcL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {
                        if (active) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }


                if (active) {
                    iconContextGetDrawableRAttrResIdDrawableIcBattery = ContextDrawables.getDrawable(icon.getContext(), 2131231170);
                } else {
                    iconContextGetDrawableRAttrResIdDrawableIcBattery = ContextDrawables.getDrawable(icon.getContext(), 2131231171);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                DrawableBindingAdapter.setImageDrawable(this.icon, iconContextGetDrawableRAttrResIdDrawableIcBattery);
        }
        // Mask 0xa is bit 0x2 plus the invalidate bit; calling only setProgress rebinds the label
        // value and nothing else.
        if ((dirtyFlags & 0xaL) != 0) {

                CommonBindingAdapters.setValue(this.label, progress);
        }
        // Mask 0x9 is bit 0x1 plus the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {

                ViewExtensionsKt.setVisible(this.label, visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): progress
        flag 2 (0x4L): active
        flag 3 (0x8L): null
    flag mapping end*/
}
