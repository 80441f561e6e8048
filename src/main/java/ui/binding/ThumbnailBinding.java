/*
 * Binds a thumbnail layout with an icon and an action button. The icon gets a fixed drawable on
 * full rebinds and a selected state from the selected flag. The button is shown or hidden from the
 * opposite of that flag, and the count is applied to the button through setTint. Setters mark bit
 * 1 or 2, and invalidateAll marks bit 4.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import resources.ContextDrawables;

public class ThumbnailBinding extends BaseStateBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view ids are mapped; all three slots are located by binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public ThumbnailBinding(DataBindingComponent cmp, View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 3, includedLayouts, viewsWithIds));
    }

    private ThumbnailBinding(DataBindingComponent cmp, View root, Object[] obj) {
        // The root layout is slot 0 and is handed to the base rather than kept in a field here.
        super(cmp, root, 0, (ConstraintLayout) obj[0], (ImageView) obj[2], (MaterialButton) obj[1]);

        rootLayout.setTag(null);
        iconView.setTag(null);
        actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int a, Object b, int c) {
        return false;
    }

    @Override
    public boolean setVariable(int a, Object b) {
        // Id 44 maps to count and 137 to selected; both take boxed values, so null is accepted.
        // Other ids return false.
        if (44 == a) {
            setCount((Integer) b);
        } else if (137 == a) {
            setSelected((Boolean) b);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean isSelected;
        boolean isSelectedValue;
        Integer countValue;
        Boolean selectedValue;

        long dirtyBits;

        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0L;
        }

        countValue = count;
        selectedValue = selected;

        // Mask 5 is count plus full rebind, and mask 6 is selected plus full rebind.
        long countBits = 5L & dirtyBits;
        long selectedBits = 6L & dirtyBits;

        if (selectedBits != 0L) {
            // safeUnbox turns a null selected into false, so with selected null the icon is
            // unselected and the button receives true.
            isSelectedValue = ViewDataBinding.safeUnbox(selectedValue);
            isSelected = ViewDataBinding.safeUnbox(!isSelectedValue);
        } else {
            isSelectedValue = false;
            isSelected = false;
        }

        // Only the full-rebind bit reloads the fixed drawable, so the setters never reset the icon
        // image.
        if ((dirtyBits & 4L) != 0L) {
            ImageView iconView = this.iconView;
            ViewExtensionsKt.setImageDrawableAndStart(iconView, ContextDrawables.getDrawable(iconView.getContext(), 2131231345));
        }

        if (selectedBits != 0L) {
            ViewExtensionsKt.setSelectedState(iconView, isSelectedValue);
            // The button receives the negation: selected true passes false, and selected false or
            // null passes true.
            ViewExtensionsKt.setVisibleOrInvisible(actionButton, isSelected);
        }

        if (countBits != 0L) {
            // The count text (a string resource) is the button's word and may be null.
            CommonBindingAdapters.setTint(actionButton, countValue, null);
        }
    }
}
