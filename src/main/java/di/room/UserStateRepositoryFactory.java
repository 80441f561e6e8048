/*
 * Adapts the module's provideUserStateRepository into a Dagger factory. get() resolves one
 * Deferred from the stored provider and hands it to the static provide, which calls the module and
 * rejects a null result. create simply forwards to the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import tooltip.UserStateRepositoryApi;

import javax.inject.Provider;

/**
 * Supplies a UserStateRepositoryApi that the module builds from one Deferred.
 */
public final class UserStateRepositoryFactory implements Factory<UserStateRepositoryApi> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;

    public UserStateRepositoryFactory(RoomRepositoryModule module, Provider<Deferred> db) {
        this.module = module;
        this.dbProvider = db;
    }

    public static UserStateRepositoryFactory create(RoomRepositoryModule module, Provider<Deferred> db) {
        return new UserStateRepositoryFactory(module, db);
    }

    public static UserStateRepositoryApi provide(RoomRepositoryModule module, Deferred db) {
        // A null from the module makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(
            module.provideUserStateRepository(db));
    }

    @Override
    public UserStateRepositoryApi get() {
        // Nothing is stored between calls, so every get() reads the provider again and calls the
        // module again.
        return provide(module, dbProvider.get());
    }
}
