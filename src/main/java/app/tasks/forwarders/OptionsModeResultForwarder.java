/*
 * Deferred callback that fixes a target, an Options value and an int mode at construction. On
 * invoke it passes its argument to b_2.a, then forwards target, options and mode, plus null, to
 * deliverOptionsMode.
 */
package app.tasks.forwarders;

import events.Callbacks;

import records.Options;

/**
 * Callback that hands its {@link ItemViewC.Target}, {@link Options} and an int to {@link ResultDelivery}.
 */
public final class OptionsModeResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Options options;
    public final int mode;

    public OptionsModeResultForwarder(ItemViewC.Target target, Options options, int mode) {
        this.target = target;
        this.options = options;
        this.mode = mode;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        ResultDelivery.deliverOptionsMode(this.target, this.options, this.mode, null);
    }
}
