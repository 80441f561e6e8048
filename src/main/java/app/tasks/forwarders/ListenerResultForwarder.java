package app.tasks.forwarders;

import events.Callbacks;

import values.Listenable;

import listeners.Listener;

/**
 * Callback that hands its {@link ItemViewC.Target}, a {@link Listenable} and a {@link Listener} to
 * {@link ResultDelivery}.
 */
public final class ListenerResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Listenable listenable;
    public final Listener listener;

    public ListenerResultForwarder(ItemViewC.Target target, Listenable listenable, Listener listener) {
        this.target = target;
        this.listenable = listenable;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The listenable precedes the listener, matching construction order. The invoke argument
        // is not forwarded, and delivery always receives null as its final argument.
        ResultDelivery.deliverListener(this.target, this.listenable, this.listener, null);
    }
}
