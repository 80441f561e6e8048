/*
 * Deferred callback that stores one target. On invoke it passes its argument to b_2.a, then calls
 * deliverTargetOnly2 with the target and null.
 */
package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} to {@link ResultDelivery#deliverTargetOnly2}.
 */
public final class TargetOnlyForwarder2 implements Callbacks.Callback {
    public final ItemViewC.Target target;

    public TargetOnlyForwarder2(ItemViewC.Target target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        ResultDelivery.deliverTargetOnly2(this.target, null);
    }
}
