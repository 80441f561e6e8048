/*
 * Binds a card that shows an icon and a count. An enabled flag shows or removes the whole card,
 * and an Integer count is turned into the value text by CommonBindingAdapters.setTitleRes. The
 * setters set dirty bits 1 and 2 and invalidateAll sets 4; executeBindings updates only what the
 * set bits touch.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class MaterialCardBinding extends IconCountBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    /**
     * Root MaterialCardView in slot 0; its visibility is bound to enabled.
     */
    private final MaterialCardView reserved;

    /**
     * Slot 1 is a tagged view; slot 2, the icon, is found by id and passed to the base.
     */
    private final TextView valueText;

    private long dirtyFlags = -1L;

    static {
        sViewIdToIndex.put(2131362459, 2);
    }

    public MaterialCardBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewIdToIndex));
    }

    private MaterialCardBinding(DataBindingComponent component, View view, Object[] binding) {
        super(component, view, 0, (ImageView) binding[2]);
        this.reserved = (MaterialCardView) binding[0];
        this.reserved.setTag(null);
        this.valueText = (TextView) binding[1];
        this.valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (160 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (113 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCount(Integer count) {
        // Stored as given, including null, and marked with bit 2.
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        Integer count = this.count;
        boolean isVisible = false;
        // Mask 5 is enabled (1) or all (4). safeUnbox maps a null enabled to false, so a null
        // enabled hides the card.
        long flag = dirtyFlag & 5L;
        if (flag != 0L) {
            isVisible = ViewDataBinding.safeUnbox(enabled);
        }

        // 6 is count (2) plus 4. count may be null when handed to setTitleRes.
        long countFlag = dirtyFlag & 6L;
        // Setting only the count never touches the card's visibility, and setting only enabled
        // never rewrites the text.
        if (flag != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.reserved, isVisible);
        }

        if (countFlag != 0L)
            CommonBindingAdapters.setTitleRes(this.valueText, count);

    }
}
