/*
 * Adapts the module's provideMeetingCommentRepository into a Dagger factory. get() pulls a
 * Deferred and a SchedulerProvider from the stored providers and hands them to the static provide,
 * which calls the module and rejects a null result. create only calls the constructor with the
 * same arguments.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import app.sync.MeetingCommentRepository;

import javax.inject.Provider;

/**
 * Supplies a MeetingCommentRepository built from a Deferred and a SchedulerProvider.
 */
public final class MeetingCommentRepositoryFactory implements Factory<MeetingCommentRepository> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;
    private final Provider<SchedulerProvider> schedProvider;

    public MeetingCommentRepositoryFactory(RoomRepositoryModule module,
                        Provider<Deferred> db,
                        Provider<SchedulerProvider> sched) {
        this.module = module;
        this.dbProvider = db;
        this.schedProvider = sched;
    }

    public static MeetingCommentRepositoryFactory create(RoomRepositoryModule module,
                                      Provider<Deferred> db,
                                      Provider<SchedulerProvider> sched) {
        return new MeetingCommentRepositoryFactory(module, db, sched);
    }

    public static MeetingCommentRepository provide(RoomRepositoryModule module,
                                                   Deferred db,
                                                   SchedulerProvider sched) {
        // checkNotNull throws NullPointerException on a null from the module, so provide either
        // returns a repository or fails.
        return Preconditions.checkNotNull(
            module.provideMeetingCommentRepository(db, sched));
    }

    @Override
    public MeetingCommentRepository get() {
        // No instance is held between calls: each get() reads the database provider, then the
        // scheduler provider, and calls the module again.
        return provide(module, dbProvider.get(), schedProvider.get());
    }
}
