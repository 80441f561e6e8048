package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} and an int to {@link ResultDelivery#deliverIndex}.
 */
public final class IndexResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final int index;

    public IndexResultForwarder(ItemViewC.Target target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and index, with
        // null last.
        ResultDelivery.deliverIndex(this.target, this.index, null);
    }
}
