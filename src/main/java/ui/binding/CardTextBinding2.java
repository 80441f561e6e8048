/*
 * Binds a card whose second text view shows an item's meeting title, with its left drawable tinted
 * by the item's status color, and forwards clicks on that view to a supplied listener. The
 * listener and item setters each set a dirty bit and request a rebind. executeBindings takes the
 * bits and touches only what changed, with full-invalidation bit 0x4 folded into both masks. A
 * single DelegatingClickListener is created lazily and kept, and each new listener is swapped into
 * it instead of being wrapped again.
 */
package ui.binding;

import android.view.View;

import app.changestate.StatusIndicator;
import app.selvenor.TaskAndDecisionDetails;
import app.view.ext.ViewExtensionsKt;

public class CardTextBinding2 extends TwoTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362480, 2);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private CardTextBinding2.DelegatingClickListener mOldClickListenerActual;

    public CardTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the card root, and slots 1 and 2 are the text views passed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.secondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers both branches of executeBindings, since each mask
                // includes it.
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
        // Variable 203 is the click listener and 65 is the item; any other id returns false.
        if (203 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (65 == variableId) {
            setItem((TaskAndDecisionDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setItem(TaskAndDecisionDetails item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        TaskAndDecisionDetails item = this.item;
        StatusIndicator itemStatusIndicator = null;
        java.lang.String itemMeetingTitle = null;
        CardTextBinding2.DelegatingClickListener clickListenerOnClick;

        // Mask 0x5 is the listener bit or full invalidation. With a non-null listener, the cached
        // wrapper takes it as its delegate; a null listener yields null, which clears the view's
        // click handler below.
        if ((dirtyFlags & 0x5L) != 0 && clickListener != null) {
            // reuse the delegating listener
            CardTextBinding2.DelegatingClickListener delegatingListener = mOldClickListenerActual;
            if (delegatingListener == null) {
                delegatingListener = new CardTextBinding2.DelegatingClickListener();
                mOldClickListenerActual = delegatingListener;
            }
            clickListenerOnClick = delegatingListener.setDelegate(clickListener);
        } else {
            clickListenerOnClick = null;
        }
        // The color stays 0 when the item or its status indicator is null, and 0 is what gets
        // passed to setLeftDrawableTint.
        int itemStatusIndicatorStatusColorRes = 0;
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves both the title and the indicator null, so the view gets empty
            // text and color 0.
            if (item != null) {
                // read item.getMeetingTitle()
                itemMeetingTitle = item.getMeetingTitle();
                // read item.getStatusIndicator()
                itemStatusIndicator = item.getStatusIndicator();
            } else {
                itemMeetingTitle = null;
            }

            if (itemStatusIndicator != null) {
                // read item.getStatusIndicator().getStatusColorRes()
                itemStatusIndicatorStatusColorRes = itemStatusIndicator.getStatusColorRes();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.secondView.setOnClickListener(clickListenerOnClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setLeftDrawableTint(this.secondView, itemStatusIndicatorStatusColorRes);
            this.secondView.setText(itemMeetingTitle);
        }
    }
    /**
     * Holds one swappable target, so the same listener object stays installed on the view while
     * the handler behind it changes.
     */
    public static class DelegatingClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mDelegateField;

            /**
             * Returns this when a delegate is given and null otherwise, so the result can go
             * straight to setOnClickListener and a null listener clears the handler.
             */
            public CardTextBinding2.DelegatingClickListener setDelegate(android.view.View.OnClickListener delegateField) {
                mDelegateField = delegateField;
                return (delegateField == null) ? null : this;
            }

        @Override
        public void onClick(android.view.View arg0) {
                    mDelegateField.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
