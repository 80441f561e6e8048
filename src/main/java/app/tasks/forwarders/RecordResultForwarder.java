package app.tasks.forwarders;

import events.Callbacks;

import records.Record;

/**
 * Callback that hands its {@link ItemViewC.Target} and a {@link Record} to {@link ResultDelivery}.
 */
public final class RecordResultForwarder implements Callbacks.Callback {
    public final ItemViewC.Target target;
    public final Record record;

    public RecordResultForwarder(ItemViewC.Target target, Record record) {
        this.target = target;
        this.record = record;
    }

    @Override
    public final void invoke(Object ignored) {
        android.support.v4.media.session.b_2.a(ignored);
        // The invoke argument is never forwarded. Delivery gets the stored target and record,
        // always with null last.
        ResultDelivery.deliverRecord(this.target, this.record, null);
    }
}
