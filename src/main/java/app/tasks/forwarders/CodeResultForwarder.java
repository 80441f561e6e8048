package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} and an int to {@link ResultDelivery#deliverCode}.
 */
public final class CodeResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final int code;

    public CodeResultForwarder(ItemViewC.Target target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and code, with
        // null last.
        ResultDelivery.deliverCode(this.target, this.code, null);
    }
}
