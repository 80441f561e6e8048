package app.tasks.forwarders;

import events.Callbacks;

import records.Item;

/**
 * Callback that hands its {@link ItemViewC.Target} and an {@link Item} to {@link ResultDelivery}.
 */
public final class ItemResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Item item;

    public ItemResultForwarder(ItemViewC.Target target, Item item) {
        this.target = target;
        this.item = item;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and item, always
        // with null last.
        ResultDelivery.deliverItem(this.target, this.item, null);
    }
}
