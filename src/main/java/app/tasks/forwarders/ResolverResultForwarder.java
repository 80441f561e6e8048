package app.tasks.forwarders;

import events.Callbacks;

import values.Source;
import values.Value;

/**
 * Callback that hands its {@link ItemViewC.Target}, a {@link Source} and a {@link Value} to
 * {@link ResultDelivery}.
 */
public final class ResolverResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Source source;
    public final Value value;

    public ResolverResultForwarder(ItemViewC.Target target, Source source, Value value) {
        this.target = target;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The source precedes the value, matching construction order. The invoke argument is not
        // forwarded, and null is always passed last.
        ResultDelivery.deliverResolver(this.target, this.source, this.value, null);
    }
}
