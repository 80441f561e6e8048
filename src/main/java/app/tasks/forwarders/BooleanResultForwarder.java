package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} and a boolean to {@link ResultDelivery}.
 */
public final class BooleanResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final boolean value;

    public BooleanResultForwarder(ItemViewC.Target target, boolean value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and value, with
        // null last.
        ResultDelivery.deliverBoolean(this.target, this.value, null);
    }
}
