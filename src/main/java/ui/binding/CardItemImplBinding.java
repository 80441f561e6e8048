package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

import app.search2.MessageViewHolder;

public class CardItemImplBinding extends CardItemBinding2 {

    private static final p_2.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Title and subtitle stay private; only the card is exposed through the base class.
     */
    private final TextView subtitleView;
    private final TextView titleView;

    private long pendingFlags = -1;

    public CardItemImplBinding(f_2 bindings, View root) {
        // Three slots: 0 card, 1 title, 2 subtitle.
        this(bindings, root, p_2.G(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private CardItemImplBinding(f_2 bindings, View root, Object[] mappedBindings) {
        super(bindings, root, 0, (CardView) mappedBindings[0]);
        this.card.setTag(null);
        this.titleView = (TextView) mappedBindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) mappedBindings[2];
        this.subtitleView.setTag(null);
        Q(root);
        D();
    }

    @Override
    protected void p() {
        long pendingFlags;
        String subtitleText = null;
        String titleText = null;
        MessageViewHolder.MessageItem item;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        item = this.item;

        // 0b11 is the setItem bit (0b1) or the full-rebind bit (0b10).
        final long itemDirtyFlagCheckBit = pendingFlags & 0b11;
        if (itemDirtyFlagCheckBit != 0) {
            // With a null item both texts stay null, and both views are still written below with
            // null.
            if (item != null) {
                // The message goes to the subtitle view and the title to the title view.
                subtitleText = item.getMessage();
                titleText = item.getTitle();
            }
        }

        if (itemDirtyFlagCheckBit != 0) {
            f1.d_2.e(this.titleView, titleText);
            f1.d_2.e(this.subtitleView, subtitleText);
        }
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            // Bit 0b10 is inside the item mask 0b11, so a full rebind rewrites both texts.
            pendingFlags = 0b10;
        }
        L();
    }

    @Override
    protected boolean H(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean R(int variableId, Object variable) {
        boolean handled = false;
        // 65 must match the id passed to h() in setItem.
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
        h(65);
        super.L();
    }
}
