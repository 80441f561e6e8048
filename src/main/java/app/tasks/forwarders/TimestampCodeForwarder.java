package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target}, a long and an int to {@link ResultDelivery}.
 */
public final class TimestampCodeForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final long timestamp;
    public final int code;

    public TimestampCodeForwarder(ItemViewC.Target target, long timestamp, int code) {
        this.target = target;
        this.timestamp = timestamp;
        this.code = code;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The timestamp precedes the code, as stored at construction. The invoke argument is not
        // forwarded, and null goes last.
        ResultDelivery.deliverTimestampCode(this.target, this.timestamp, this.code, null);
    }
}
