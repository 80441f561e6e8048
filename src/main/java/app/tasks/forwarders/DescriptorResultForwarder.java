/*
 * Deferred callback that keeps a target and a Descriptor fixed at construction. On invoke it first
 * passes its argument to b_2.a, then hands both stored values and a trailing null to
 * deliverDescriptor.
 */
package app.tasks.forwarders;

import events.Callbacks;

import records.Descriptor;

/**
 * Callback that hands its {@link ItemViewC.Target} and a {@link Descriptor} to {@link ResultDelivery}.
 */
public final class DescriptorResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Descriptor descriptor;

    public DescriptorResultForwarder(ItemViewC.Target target, Descriptor descriptor) {
        this.target = target;
        this.descriptor = descriptor;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        ResultDelivery.deliverDescriptor(this.target, this.descriptor, null);
    }
}
