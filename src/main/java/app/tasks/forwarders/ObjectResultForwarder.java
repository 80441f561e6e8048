package app.tasks.forwarders;

import events.Callbacks;

import values.Value;

/**
 * Callback that hands its {@link ItemViewC.Target} and a {@link Value} to {@link ResultDelivery}.
 */
public final class ObjectResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Value result;

    public ObjectResultForwarder(ItemViewC.Target target, Value result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and result,
        // always with null last.
        ResultDelivery.deliverObject(this.target, this.result, null);
    }
}
