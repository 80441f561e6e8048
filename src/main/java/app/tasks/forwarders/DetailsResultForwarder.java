package app.tasks.forwarders;

import events.Callbacks;

import details.Info;

/**
 * Callback that hands its {@link ItemViewC.Target} and an {@link Info} to
 * {@link ResultDelivery#deliverDetails}.
 */
public final class DetailsResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Info details;

    public DetailsResultForwarder(ItemViewC.Target target, Info details) {
        this.target = target;
        this.details = details;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and details,
        // always with null as the final argument.
        ResultDelivery.deliverDetails(this.target, this.details, null);
    }
}
