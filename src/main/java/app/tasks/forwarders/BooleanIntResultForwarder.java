package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target}, a boolean and an int to {@link ResultDelivery}.
 */
public final class BooleanIntResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final boolean boolValue;
    public final int intValue;

    public BooleanIntResultForwarder(ItemViewC.Target target, boolean boolValue, int intValue) {
        this.target = target;
        this.boolValue = boolValue;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The boolean precedes the int, as stored at construction. The invoke argument is not
        // forwarded, and null is always passed last.
        ResultDelivery.deliverBooleanInt(this.target, this.boolValue, this.intValue, null);
    }
}
