package app.tasks.forwarders;

import events.Callbacks;

import records.Items;

/**
 * Callback that hands its {@link ItemViewC.Target} and an {@link Items.Entry} to {@link ResultDelivery}.
 */
public final class InfoResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Items.Entry info;

    public InfoResultForwarder(ItemViewC.Target target, Items.Entry info) {
        this.target = target;
        this.info = info;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and entry,
        // always with null last.
        ResultDelivery.deliverInfo(this.target, this.info, null);
    }
}
