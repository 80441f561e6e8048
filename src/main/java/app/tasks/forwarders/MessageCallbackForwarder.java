package app.tasks.forwarders;

import events.Callbacks;
import events.ReplyChannel;

/**
 * Reply that hands its {@link ReplyChannel} to {@link ResultDelivery#deliverMessageCallback}.
 */
public final class MessageCallbackForwarder implements Callbacks.Reply {
    @Override
    public final void reply(Object ignored, ReplyChannel channel) {
        android.support.v4.media.session.b_2.a(ignored);
        // There is no target here: delivery gets null first and the channel second.
        ResultDelivery.deliverMessageCallback(null, channel);
    }
}
