/*
 * Abstract data-binding base for a card row that holds the CardView and the bound message item,
 * and leaves setItem to a subclass that marks its dirty bit and requests a rebind.
 */
package ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.search2.MessageViewHolder;

public abstract class CardItemBinding2 extends androidx.databinding.ViewDataBinding {
    public final CardView card;
    protected MessageViewHolder.MessageItem item;

    protected CardItemBinding2(Object object, View root, int localFieldCount, CardView card) {
        super(object, root, localFieldCount);
        this.card = card;
    }

    public abstract void setItem(MessageViewHolder.MessageItem item);

}
