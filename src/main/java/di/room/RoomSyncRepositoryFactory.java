/*
 * Adapts the module's provideRoomDetailsRepository into a Dagger factory. get() resolves the five
 * Deferred providers and the Clock provider and passes the values, in field order, to the static
 * provide, which calls the module and rejects a null result. create, the constructor, provide and
 * get all keep the same sequence: db1 to db5, then the clock.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.RoomSyncRepository;
import org.threeten.bp.Clock;

import javax.inject.Provider;

/**
 * Supplies a RoomSyncRepository that the module builds from five Deferred values and a
 * Clock.
 */
public final class RoomSyncRepositoryFactory implements Factory<RoomSyncRepository> {
    private final RoomRepositoryModule module;
    /**
     * db1Provider to db5Provider all have the same type. Only position ties each one to a module
     * argument: db1's value is the first argument and db5's value is the fifth. Swapping any two
     * in create still compiles and hands the module the wrong inputs.
     */
    private final Provider<Deferred> db1Provider;
    private final Provider<Deferred> db2Provider;
    private final Provider<Deferred> db3Provider;
    private final Provider<Deferred> db4Provider;
    private final Provider<Deferred> db5Provider;
    /**
     * The Clock is the sixth and last module argument. It is the only input that the type checker
     * keeps in place.
     */
    private final Provider<Clock> clockProvider;

    public RoomSyncRepositoryFactory(RoomRepositoryModule module,
                        Provider<Deferred> db1,
                        Provider<Deferred> db2,
                        Provider<Deferred> db3,
                        Provider<Deferred> db4,
                        Provider<Deferred> db5,
                        Provider<Clock> clockProvider) {
        this.module = module;
        // Each parameter is stored in the field with the matching number, so the order given to
        // create is the order the module receives.
        this.db1Provider = db1; this.db2Provider = db2; this.db3Provider = db3; this.db4Provider = db4; this.db5Provider = db5;
        this.clockProvider = clockProvider;
    }

    public static RoomSyncRepositoryFactory create(RoomRepositoryModule module,
                                      Provider<Deferred> db1,
                                      Provider<Deferred> db2,
                                      Provider<Deferred> db3,
                                      Provider<Deferred> db4,
                                      Provider<Deferred> db5,
                                      Provider<Clock> clockProvider) {
        return new RoomSyncRepositoryFactory(module, db1, db2, db3, db4, db5, clockProvider);
    }

    public static RoomSyncRepository provide(RoomRepositoryModule module,
                                             Deferred db1, Deferred db2,
                                             Deferred db3, Deferred db4,
                                             Deferred db5, Clock clock) {
        // checkNotNull throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(
            module.provideRoomDetailsRepository(db1, db2, db3, db4, db5, clock));
    }

    @Override
    public RoomSyncRepository get() {
        // The providers are read left to right, db1 first and the clock last, on every call. The
        // module is called again each time, because no repository is cached.
        return provide(module, db1Provider.get(), db2Provider.get(), db3Provider.get(), db4Provider.get(),
            db5Provider.get(), clockProvider.get());
    }
}
