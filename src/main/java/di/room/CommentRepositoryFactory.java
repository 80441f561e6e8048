/*
 * Adapts the module's provideCommentRepository into a Dagger factory. On get(), one Deferred and
 * one SchedulerProvider are taken from the stored providers and passed to the static provide,
 * which calls the module and checks for null. create is a static shortcut to the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import app.sync.CommentRepository;

import javax.inject.Provider;

/**
 * Supplies a CommentRepository that the module builds from a Deferred and a
 * SchedulerProvider.
 */
public final class CommentRepositoryFactory implements Factory<CommentRepository> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;
    private final Provider<SchedulerProvider> schedProvider;

    public CommentRepositoryFactory(RoomRepositoryModule module,
                         Provider<Deferred> db,
                         Provider<SchedulerProvider> sched) {
        this.module = module;
        this.dbProvider = db;
        this.schedProvider = sched;
    }

    public static CommentRepositoryFactory create(RoomRepositoryModule module,
                                       Provider<Deferred> db,
                                       Provider<SchedulerProvider> sched) {
        return new CommentRepositoryFactory(module, db, sched);
    }

    public static CommentRepository provide(RoomRepositoryModule module,
                                            Deferred db,
                                            SchedulerProvider sched) {
        // checkNotNull throws NullPointerException when the module returns null, so callers of
        // provide and get get a non-null repository or an exception.
        return Preconditions.checkNotNull(
            module.provideCommentRepository(db, sched));
    }

    @Override
    public CommentRepository get() {
        // No instance is held, so two get() calls make two module calls; reuse can come only from
        // the providers or the component wiring.
        return provide(module, dbProvider.get(), schedProvider.get());
    }
}
