/*
 * Binds one message item into a card: setItem stores the item and sets a dirty bit, and the
 * framework later calls executeBindings, which copies the item's title and message into two text
 * views. The dirty bits live in pendingFlags and are guarded by this object's monitor; bit 0b1
 * marks a new item and bit 0b10 a full refresh from invalidateAll. Mapped slot 0 is the card, slot
 * 1 the title view and slot 2 the subtitle view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search2.MessageViewHolder;

public class CardItemImplBinding extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final TextView subtitleView;
    private final TextView titleView;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports work before the first pass;
     * the constructor's invalidateAll then narrows it to 0b10.
     */
    private long pendingFlags = -1;

    public CardItemImplBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private CardItemImplBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        super(bindings, root, 0, (CardView) mappedBindings[0]);
        this.card.setTag(null);
        this.titleView = (TextView) mappedBindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) mappedBindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        String subtitleText = null;
        String titleText = null;
        MessageViewHolder.MessageItem item;
        // Takes the flags and clears them under the lock, so a setter that runs during this pass
        // sets its bit on the cleared word and causes a further pass instead of being lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        item = this.item;

        // Mask 0b11 covers both setItem (0b1) and invalidateAll (0b10); for example, flags of 0b10
        // give 0b10 here, so both views are written.
        final long itemDirtyFlagCheckBit = pendingFlags & 0b11;
        if (itemDirtyFlagCheckBit != 0) {
            // With a null item both strings stay null, so the views are set to null text rather
            // than keeping their old values.
            if (item != null) {
                subtitleText = item.getMessage();
                titleText = item.getTitle();
            }
        }

        if (itemDirtyFlagCheckBit != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full refresh replaces any pending bits, because 0b10
            // alone already passes the 0b11 mask.
            pendingFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // 65 must match the id passed to notifyPropertyChanged() in setItem.
        if (65 == variableId) {
            setItem((MessageViewHolder.MessageItem) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public void setItem(MessageViewHolder.MessageItem value) {
        this.item = value;
        synchronized (this) {
            pendingFlags |= 0b1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
}
