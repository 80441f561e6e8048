/*
 * Binds a checkable card row: setChecked and setText store their value, mark a dirty bit and
 * request a rebind, and executeBindings later reads and clears the bits and updates only the views
 * those bits cover. The checked value shows or hides iconView and picks the card background color,
 * while the text goes to labelView. Bits 0x1 and 0x2 stand for checked and text, 0x4 for a full
 * invalidation, and 0x8 and 0x10 record which color branch a pass took.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCardBinding extends IconLabelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEW_ID_INDICES = null;

    private final androidx.cardview.widget.CardView mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are collected; with no view-id table they are all located through their
        // layout binding tags, with the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_INDICES));
    }

    private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[1]), ((android.widget.TextView) bindings[3]));
        // The tags mapBindings used to find each view are cleared once the view is stored.
        this.iconView.setTag(null);
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((androidx.cardview.widget.CardView) bindings[2]);
        this.mboundView1.setTag(null);
        this.labelView.setTag(null);
        View view = root;
        setRootTag(view);
        // Sets the full-invalidation bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 154 goes to setChecked and 181 to setText; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (154 == variableId) {
            setChecked((Boolean) variable);
        } else if (181 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        java.lang.String text = this.text;
        int mboundView1AndroidColorChecked2131099736AndroidColorChecked2131099736Checked1ViewGetColorFromResourceMboundView1AndroidColorChecked2131099736AndroidColorChecked2131100650MboundView1AndroidColorChecked2131099736AndroidColorChecked2131099736MboundView1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked1 = false;
        long dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxChecked = (dirtyFlags & 0x5L);
        if (dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxChecked != 0) {
            // safeUnbox turns a null checked into false, so null hides the icon and takes the
            // second color.
            androidxDatabindingViewDataBindingSafeUnboxChecked1 = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if (dirtyFlagsAndAndroidxDatabindingViewDataBindingSafeUnboxChecked != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxChecked1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            mboundView1AndroidColorChecked2131099736AndroidColorChecked2131099736Checked1ViewGetColorFromResourceMboundView1AndroidColorChecked2131099736AndroidColorChecked2131100650MboundView1AndroidColorChecked2131099736AndroidColorChecked2131099736MboundView1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxChecked1 ? 2131099736 : 2131100650);
        }
        // Mask 0x5 covers the checked bit and full invalidation. Example: after setChecked(true)
        // alone the flags are 0x1, so the icon is shown and the first color set, while 0x1 & 0x6
        // is zero and labelView is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            app.view.ext.ViewExtensionsKt.setVisibleOrGone(this.iconView, androidxDatabindingViewDataBindingSafeUnboxChecked1);
            this.mboundView1.setCardBackgroundColor(mboundView1AndroidColorChecked2131099736AndroidColorChecked2131099736Checked1ViewGetColorFromResourceMboundView1AndroidColorChecked2131099736AndroidColorChecked2131100650MboundView1AndroidColorChecked2131099736AndroidColorChecked2131099736MboundView1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            adapters.TextBindingAdapter.setText(this.labelView, text);
        }
    }

    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x4;
     * hasPendingBindings reports true while any bit remains.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
