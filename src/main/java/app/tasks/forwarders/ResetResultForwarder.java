/*
 * Deferred callback that stores one target. On invoke it passes its argument to b_2.a, then calls
 * deliverReset with the target and null.
 */
package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} to {@link ResultDelivery#deliverReset}.
 */
public final class ResetResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;

    public ResetResultForwarder(ItemViewC.Target target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        ResultDelivery.deliverReset(this.target, null);
    }
}
