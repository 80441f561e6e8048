package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.SyncPayloadWriter;

/**
 * Has only the static provide, so callers pass an already resolved Deferred themselves.
 */
public abstract class MeetingFeedbackDaoFactory implements Factory<SyncPayloadWriter> {
    public static SyncPayloadWriter provide(RoomRepositoryModule module, Deferred db) {
        return Preconditions.checkNotNull(
            module.provideSyncPayloadWriter(db));
    }
}
