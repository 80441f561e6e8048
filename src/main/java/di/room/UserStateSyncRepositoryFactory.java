/*
 * Adapts the module's provideUserStateSyncRepository into a Dagger factory. get() pulls one
 * Deferred from the stored provider and passes it to the static provide, which calls the module
 * and rejects a null result. create is only a static route to the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.UserStateRepository2;

import javax.inject.Provider;

/**
 * Supplies a UserStateRepository2 through the module's provideUserStateSyncRepository, from one
 * Deferred.
 */
public final class UserStateSyncRepositoryFactory implements Factory<UserStateRepository2> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;

    public UserStateSyncRepositoryFactory(RoomRepositoryModule module, Provider<Deferred> db) {
        this.module = module;
        this.dbProvider = db;
    }

    public static UserStateSyncRepositoryFactory create(RoomRepositoryModule module, Provider<Deferred> db) {
        return new UserStateSyncRepositoryFactory(module, db);
    }

    public static UserStateRepository2 provide(RoomRepositoryModule module, Deferred db) {
        // checkNotNull throws NullPointerException if the module returns null, so a returned value
        // is non-null.
        return Preconditions.checkNotNull(
            module.provideUserStateSyncRepository(db));
    }

    @Override
    public UserStateRepository2 get() {
        // Each call reads the provider again and builds through the module again, because no
        // instance is cached here.
        return provide(module, dbProvider.get());
    }
}
