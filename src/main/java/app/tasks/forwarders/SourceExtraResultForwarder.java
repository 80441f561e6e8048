package app.tasks.forwarders;

import events.Callbacks;

import records.SourceInfo;

import details.Extra;

/**
 * Callback that hands its {@link ItemViewC.Target}, a {@link SourceInfo} and an {@link Extra} to
 * {@link ResultDelivery}.
 */
public final class SourceExtraResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final SourceInfo sourceInfo;
    public final Extra extra;

    public SourceExtraResultForwarder(ItemViewC.Target target, SourceInfo sourceInfo, Extra extra) {
        this.target = target;
        this.sourceInfo = sourceInfo;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The source info precedes the extra, matching construction order. The invoke argument is
        // not forwarded, and null is always passed last.
        ResultDelivery.deliverSourceExtra(this.target, this.sourceInfo, this.extra, null);
    }
}
