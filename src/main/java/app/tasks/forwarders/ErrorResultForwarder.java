package app.tasks.forwarders;

import events.Callbacks;

/**
 * Callback that hands its {@link ItemViewC.Target} and an {@link Exception} to {@link ResultDelivery}.
 */
public final class ErrorResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Exception error;

    public ErrorResultForwarder(ItemViewC.Target target, Exception error) {
        this.target = target;
        this.error = error;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and exception,
        // always with null last.
        ResultDelivery.deliverError(this.target, this.error, null);
    }
}
