package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import runtime.TransactionRunner;
import app.sync.UserFetcher;

import javax.inject.Provider;

/**
 * Supplies a UserFetcher through the module's provideUserSyncRepository, from one
 * TransactionRunner.
 */
public final class UserSyncRepositoryFactory implements Factory<UserFetcher> {
    private final RoomRepositoryModule module;
    private final Provider<TransactionRunner> dbProvider;

    public UserSyncRepositoryFactory(RoomRepositoryModule module, Provider<TransactionRunner> db) {
        this.module = module;
        this.dbProvider = db;
    }

    public static UserSyncRepositoryFactory create(RoomRepositoryModule module, Provider<TransactionRunner> db) {
        return new UserSyncRepositoryFactory(module, db);
    }

    public static UserFetcher provide(RoomRepositoryModule module, TransactionRunner db) {
        // Whatever the module returns passes checkNotNull before it is handed out.
        return Preconditions.checkNotNull(
            module.provideUserSyncRepository(db));
    }

    @Override
    public UserFetcher get() {
        // Calls the provider on every call; nothing is cached here.
        return provide(module, dbProvider.get());
    }
}
