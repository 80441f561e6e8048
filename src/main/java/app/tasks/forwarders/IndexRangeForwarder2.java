/*
 * Same shape as IndexRangeForwarder, capturing a target, an int and two longs, but it delivers
 * them through deliverIndexRange2 in the same order with a trailing null.
 */
package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target}, an int and two longs to
 * {@link ResultDelivery#deliverIndexRange2}.
 */
public final class IndexRangeForwarder2 implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final int index;
    public final long chunkOffset;
    public final long chunkLength;

    public IndexRangeForwarder2(ItemViewC.Target target, int index, long chunkOffset, long chunkLength) {
        this.target = target;
        this.index = index;
        this.chunkOffset = chunkOffset;
        this.chunkLength = chunkLength;
    }

    @Override
    public final void invoke(Object ignored) {
        // The invoke argument goes only to b_2.a, before delivery.
        android.support.v4.media.session.b_2.a(ignored);
        ResultDelivery.deliverIndexRange2(this.target, this.index, this.chunkOffset, this.chunkLength, null);
    }
}
