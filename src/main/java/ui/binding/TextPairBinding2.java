/*
 * Binds a label and an agenda item's order label to two text views, hiding each view when it has
 * nothing to show. setItem marks bit 0x1, setLabel marks bit 0x2, and invalidateAll marks bit 0x4,
 * which is folded into both masks so a full rebind updates both views. The third view passed to
 * the base class is only looked up by id and gets no binding here.
 */
package ui.binding;

import android.text.TextUtils;
import android.view.View;

import app.agenda.AgendaItem;
import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class TextPairBinding2 extends ThreeTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four slots: the root at 0, the two bound text views at 1 and 2, and one view found only
        // by id at 3.
        sViewsWithIds.put(2131363617, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.first.setTag(null);
        this.second.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the item and 20 is the label; other ids return false.
        if (15 == variableId) {
            setItem((AgendaItem) variable);
        }
        else if (20 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(AgendaItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgendaItem item = this.item;
        java.lang.String label = this.label;
        java.lang.String itemOrderLabel = null;
        boolean eitherItemOrderItemOrderLabel = false;
        boolean labelJavaLangObjectNull = false;

        // Mask 0x5 is the item bit or full invalidation. A null item leaves the order label null,
        // which TextUtils.isEmpty treats as empty, so the second view hides.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.getOrderLabel()
                itemOrderLabel = item.getOrderLabel();
            }

                // read !TextUtils.isEmpty(item.getOrderLabel())
                eitherItemOrderItemOrderLabel = !TextUtils.isEmpty(itemOrderLabel);
        }
        // The label's view is shown for any non-null label, even an empty one, whereas the order
        // label's view also hides on empty text.
        if ((dirtyFlags & 0x6L) != 0) {
                // read label != null
                labelJavaLangObjectNull = (label) != (null);
        }
        // Text and visibility are set together; for example, a null label gives null text and a
        // hidden first view.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.first, label);
            ViewExtensionsKt.setVisible(this.first, labelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.second, itemOrderLabel);
            ViewExtensionsKt.setVisible(this.second, eitherItemOrderItemOrderLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
