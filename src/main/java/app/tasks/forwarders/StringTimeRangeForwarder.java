/*
 * Deferred callback that captures a target, a String name and two longs for chunk offset and
 * length. On invoke it forwards all four, with a trailing null, to deliverStringTimeRange.
 */
package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target}, a String and two longs to
 * {@link ResultDelivery#deliverStringTimeRange}.
 */
public final class StringTimeRangeForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final String name;
    public final long chunkOffset;
    public final long chunkLength;

    public StringTimeRangeForwarder(ItemViewC.Target target, String name, long chunkOffset, long chunkLength) {
        this.target = target;
        this.name = name;
        this.chunkOffset = chunkOffset;
        this.chunkLength = chunkLength;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The order here matches the constructor, offset before length. The invoke argument
        // reaches only b_2.a.
        ResultDelivery.deliverStringTimeRange(this.target, this.name, this.chunkOffset, this.chunkLength, null);
    }
}
