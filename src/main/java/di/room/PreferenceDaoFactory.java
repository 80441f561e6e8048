/*
 * Adapts the module's provideUserStateDao into a Dagger factory. get() takes a Deferred and a
 * SchedulerProvider from the two stored providers and hands them to the static provide, which
 * calls the module and checks for null. create does nothing but call the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Supplies a Deferred from provideUserStateDao. Input and output have the same type, so
 * the bindings decide which runner each provider yields.
 */
public final class PreferenceDaoFactory implements Factory<Deferred> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;
    private final Provider<SchedulerProvider> schedProvider;

    public PreferenceDaoFactory(RoomRepositoryModule module,
                        Provider<Deferred> db,
                        Provider<SchedulerProvider> sched) {
        this.module = module;
        this.dbProvider = db;
        this.schedProvider = sched;
    }

    public static PreferenceDaoFactory create(RoomRepositoryModule module,
                                      Provider<Deferred> db,
                                      Provider<SchedulerProvider> sched) {
        return new PreferenceDaoFactory(module, db, sched);
    }

    public static Deferred provide(RoomRepositoryModule module,
                                            Deferred db,
                                            SchedulerProvider sched) {
        // A null module result makes checkNotNull throw NullPointerException, so provide returns
        // only non-null values.
        return Preconditions.checkNotNull(
            module.provideUserStateDao(db, sched));
    }

    @Override
    public Deferred get() {
        // Each get() resolves both inputs again, database provider first, and calls the module
        // again, since nothing is stored between calls.
        return provide(module, dbProvider.get(), schedProvider.get());
    }
}
