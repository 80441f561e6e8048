package app.tasks.forwarders;

import events.Callbacks;

import details.Info;

/**
 * Callback that hands its {@link ItemViewC.Target} and an {@link Info} to
 * {@link ResultDelivery#deliverInfo2}.
 */
public final class InfoResultForwarder2 implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Info info;

    public InfoResultForwarder2(ItemViewC.Target target, Info info) {
        this.target = target;
        this.info = info;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and info, always
        // with null last.
        ResultDelivery.deliverInfo2(this.target, this.info, null);
    }
}
