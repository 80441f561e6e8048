/*
 * Adapts the module's provideFeatureFlipperRepository into a Dagger factory. get() resolves both
 * Deferred providers and passes the values, in field order, to the static provide, which calls the
 * module and rejects a null result. create only forwards to the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.prefs.FeatureFlipperRepositoryApi;
import kotlinx.coroutines.Deferred;

import javax.inject.Provider;

/**
 * Supplies a FeatureFlipperRepositoryApi that the module builds from two Deferred values.
 */
public final class FeatureFlipperRepositoryFactory implements Factory<FeatureFlipperRepositoryApi> {
    private final RoomRepositoryModule module;
    /**
     * This value becomes the module's first argument.
     */
    private final Provider<Deferred> dbProvider;
    /**
     * This value becomes the second argument. Both providers have the same type, so swapping them
     * in create compiles and silently swaps the module's inputs.
     */
    private final Provider<Deferred> db2Provider;

    public FeatureFlipperRepositoryFactory(RoomRepositoryModule module,
                         Provider<Deferred> db,
                         Provider<Deferred> db2) {
        this.module = module;
        this.dbProvider = db;
        this.db2Provider = db2;
    }

    public static FeatureFlipperRepositoryFactory create(RoomRepositoryModule module,
                                       Provider<Deferred> db,
                                       Provider<Deferred> db2) {
        return new FeatureFlipperRepositoryFactory(module, db, db2);
    }

    public static FeatureFlipperRepositoryApi provide(RoomRepositoryModule module,
                                                      Deferred db,
                                                      Deferred db2) {
        // checkNotNull throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(
            module.provideFeatureFlipperRepository(db, db2));
    }

    @Override
    public FeatureFlipperRepositoryApi get() {
        // The first provider is read before the second on each call, and no repository is cached
        // between calls.
        return provide(module, dbProvider.get(), db2Provider.get());
    }
}
