package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} and a float to {@link ResultDelivery}.
 */
public final class FloatResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final float value;

    public FloatResultForwarder(ItemViewC.Target target, float value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and float, with
        // null last.
        ResultDelivery.deliverFloat(this.target, this.value, null);
    }
}
