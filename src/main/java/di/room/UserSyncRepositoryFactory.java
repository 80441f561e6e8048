/*
 * Adapts the module's provideUserSyncRepository into a Dagger factory. get() resolves one Deferred
 * from the stored provider and gives it to the static provide, which calls the module and rejects
 * a null result. create only calls the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.UserFetcher;

import javax.inject.Provider;

/**
 * Supplies a UserFetcher through the module's provideUserSyncRepository, from one
 * Deferred.
 */
public final class UserSyncRepositoryFactory implements Factory<UserFetcher> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;

    public UserSyncRepositoryFactory(RoomRepositoryModule module, Provider<Deferred> db) {
        this.module = module;
        this.dbProvider = db;
    }

    public static UserSyncRepositoryFactory create(RoomRepositoryModule module, Provider<Deferred> db) {
        return new UserSyncRepositoryFactory(module, db);
    }

    public static UserFetcher provide(RoomRepositoryModule module, Deferred db) {
        // checkNotNull turns a null module result into a NullPointerException.
        return Preconditions.checkNotNull(
            module.provideUserSyncRepository(db));
    }

    @Override
    public UserFetcher get() {
        // No result is cached, so every get() reads the provider again and calls the module again.
        return provide(module, dbProvider.get());
    }
}
