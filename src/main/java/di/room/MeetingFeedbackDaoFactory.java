package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import runtime.TransactionRunner;
import app.sync.SyncPayloadWriter;

/**
 * Has only the static provide, so callers pass an already resolved TransactionRunner themselves.
 */
public abstract class MeetingFeedbackDaoFactory implements Factory<SyncPayloadWriter> {
    public static SyncPayloadWriter provide(RoomRepositoryModule module, TransactionRunner db) {
        return Preconditions.checkNotNull(
            module.provideMeetingFeedbackDao(db));
    }
}
