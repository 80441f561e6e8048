/*
 * Deferred callback that holds a target and two ints, a and b. On invoke it passes them in that
 * order, with a trailing null, to deliverIntPair after giving its own argument to b_2.a.
 */
package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} and two ints to {@link ResultDelivery}.
 */
public final class IntPairResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final int a;
    public final int b;

    public IntPairResultForwarder(ItemViewC.Target target, int a, int b) {
        this.target = target;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        ResultDelivery.deliverIntPair(this.target, this.a, this.b, null);
    }
}
