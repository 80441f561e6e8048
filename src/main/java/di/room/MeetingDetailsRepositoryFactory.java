/*
 * Adapts the module's provideSearchRepository into a Dagger factory. get() resolves the three
 * Deferred providers in field order and passes the values to the static provide, which calls the
 * module and rejects a null result. create only forwards its arguments, in the same order, to the
 * constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.SearchRepository;

import javax.inject.Provider;

/**
 * Supplies a SearchRepository that the module builds from three Deferred values.
 */
public final class MeetingDetailsRepositoryFactory implements Factory<SearchRepository> {
    private final RoomRepositoryModule module;
    /**
     * The values from db1Provider, db2Provider and db3Provider become the module's first, second
     * and third arguments. All three share one type, so if two providers are swapped in create,
     * the module's inputs are swapped without a compile error.
     */
    private final Provider<Deferred> db1Provider;
    private final Provider<Deferred> db2Provider;
    private final Provider<Deferred> db3Provider;

    public MeetingDetailsRepositoryFactory(RoomRepositoryModule module,
                        Provider<Deferred> db1,
                        Provider<Deferred> db2,
                        Provider<Deferred> db3) {
        this.module = module;
        this.db1Provider = db1;
        this.db2Provider = db2;
        this.db3Provider = db3;
    }

    public static MeetingDetailsRepositoryFactory create(RoomRepositoryModule module,
                                      Provider<Deferred> db1,
                                      Provider<Deferred> db2,
                                      Provider<Deferred> db3) {
        return new MeetingDetailsRepositoryFactory(module, db1, db2, db3);
    }

    public static SearchRepository provide(RoomRepositoryModule module,
                                           Deferred db1,
                                           Deferred db2,
                                           Deferred db3) {
        // checkNotNull throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(
            module.provideSearchRepository(db1, db2, db3));
    }

    @Override
    public SearchRepository get() {
        // The three providers are read in order db1, db2, db3 on every call, and the module is
        // called again each time because nothing is cached.
        return provide(module, db1Provider.get(), db2Provider.get(), db3Provider.get());
    }
}
