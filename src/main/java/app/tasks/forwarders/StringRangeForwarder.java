/*
 * Deferred callback that captures a target, a String and two longs. On invoke it forwards them
 * unchanged, in that order, with a trailing null, to deliverStringRange.
 */
package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target}, a String and two longs to
 * {@link ResultDelivery#deliverStringRange}.
 */
public final class StringRangeForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final String name;
    public final long value;
    public final long extra;

    public StringRangeForwarder(ItemViewC.Target target, String name, long value, long extra) {
        this.target = target;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument goes only to b_2.a and not into the delivery.
        ResultDelivery.deliverStringRange(this.target, this.name, this.value, this.extra, null);
    }
}
