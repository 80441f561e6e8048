/*
 * Adapts the module's provideTaskRepository into a Dagger factory. get() takes one Deferred from
 * the stored provider and passes it to the static provide, which calls the module and rejects a
 * null result. create only calls the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.PrivateDocumentSyncRepository;

import javax.inject.Provider;

/**
 * Supplies a PrivateDocumentSyncRepository through the module's provideTaskRepository, from one
 * Deferred.
 */
public final class TaskRepositoryFactory implements Factory<PrivateDocumentSyncRepository> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;

    public TaskRepositoryFactory(RoomRepositoryModule module, Provider<Deferred> db) {
        this.module = module;
        this.dbProvider = db;
    }

    public static TaskRepositoryFactory create(RoomRepositoryModule module, Provider<Deferred> db) {
        return new TaskRepositoryFactory(module, db);
    }

    public static PrivateDocumentSyncRepository provide(RoomRepositoryModule module, Deferred db) {
        // checkNotNull throws NullPointerException on a null module result, so provide never
        // returns null.
        return Preconditions.checkNotNull(
            module.provideTaskRepository(db));
    }

    @Override
    public PrivateDocumentSyncRepository get() {
        // No repository is cached, so every get() reads the provider again and calls the module
        // again.
        return provide(module, dbProvider.get());
    }
}
