/*
 * Adapts the module's provideSyncFileTaskRepository into a Dagger factory. get() resolves four
 * Deferred providers and one SchedulerProvider and passes the values, in field order, to the
 * static provide, which calls the module and rejects a null result. create forwards its arguments,
 * unchanged in order, to the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import app.sync.SyncRepository;

import javax.inject.Provider;

/**
 * Supplies a SyncRepository that the module builds from four Deferred values and a
 * SchedulerProvider.
 */
public final class SyncRepositoryFactory implements Factory<SyncRepository> {
    private final RoomRepositoryModule module;
    /**
     * The four Deferred providers share one type, so only their position links them to the
     * module's arguments: db1's value is first and db4's is fourth. Swapping two of them in create
     * compiles without error and changes which value the module gets.
     */
    private final Provider<Deferred> db1Provider;
    private final Provider<Deferred> db2Provider;
    private final Provider<Deferred> db3Provider;
    private final Provider<Deferred> db4Provider;
    /**
     * The scheduler is the fifth and final module argument.
     */
    private final Provider<SchedulerProvider> schedProvider;

    public SyncRepositoryFactory(RoomRepositoryModule module,
                        Provider<Deferred> db1,
                        Provider<Deferred> db2,
                        Provider<Deferred> db3,
                        Provider<Deferred> db4,
                        Provider<SchedulerProvider> sched) {
        this.module = module;
        this.db1Provider = db1;
        this.db2Provider = db2;
        this.db3Provider = db3;
        this.db4Provider = db4;
        this.schedProvider = sched;
    }

    public static SyncRepositoryFactory create(RoomRepositoryModule module,
                                      Provider<Deferred> db1,
                                      Provider<Deferred> db2,
                                      Provider<Deferred> db3,
                                      Provider<Deferred> db4,
                                      Provider<SchedulerProvider> sched) {
        return new SyncRepositoryFactory(module, db1, db2, db3, db4, sched);
    }

    public static SyncRepository provide(RoomRepositoryModule module,
                                         Deferred db1, Deferred db2,
                                         Deferred db3, Deferred db4,
                                         SchedulerProvider sched) {
        // checkNotNull throws NullPointerException when the module returns null.
        return Preconditions.checkNotNull(
            module.provideSyncFileTaskRepository(db1, db2, db3, db4, sched));
    }

    @Override
    public SyncRepository get() {
        // The providers are read db1 through db4 and then the scheduler on each call. Nothing is
        // kept, so each get() calls the module again.
        return provide(module, db1Provider.get(), db2Provider.get(), db3Provider.get(), db4Provider.get(),
            schedProvider.get());
    }
}
