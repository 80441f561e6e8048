/*
 * Binds a FrameLayout holding one badge ImageView and declares no variables. The only rebinding
 * trigger is the full-rebind bit 0x1 set by invalidateAll, which the constructor calls;
 * executeBindings then loads a drawable by resource ID through ContextDrawables and hands it to
 * setImageDrawableAndStart on the badge.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.ViewExtensionsKt;
import resources.ContextDrawables;

public class ImageBadgeBinding extends ImageBadgeBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImageBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 2 slots: the root FrameLayout at 0 and the badge ImageView at 1, both
        // located by binding tags because no ID table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.badgeIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Declares no variables, so every id is accepted and ignored.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without the full-rebind bit nothing is done; after the first pass the drawable is
        // reloaded only when invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
                android.widget.ImageView badgeIconView = this.badgeIcon;
                ViewExtensionsKt.setImageDrawableAndStart(badgeIconView, ContextDrawables.getDrawable(badgeIconView.getContext(), 2131231292));
        }
    }
    // dirty bits: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
