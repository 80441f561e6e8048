/*
 * Adapts the module's provideNoteRepository into a Dagger factory. get() takes one Deferred from
 * the stored provider and passes it to the static provide, which calls the module and rejects a
 * null result. create only calls the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.EntityRepository;

import javax.inject.Provider;

/**
 * Supplies an EntityRepository through the module's provideNoteRepository, from one
 * Deferred.
 */
public final class NoteRepositoryFactory implements Factory<EntityRepository> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;

    public NoteRepositoryFactory(RoomRepositoryModule module, Provider<Deferred> db) {
        this.module = module;
        this.dbProvider = db;
    }

    public static NoteRepositoryFactory create(RoomRepositoryModule module, Provider<Deferred> db) {
        return new NoteRepositoryFactory(module, db);
    }

    public static EntityRepository provide(RoomRepositoryModule module, Deferred db) {
        // checkNotNull turns a null from the module into a NullPointerException.
        return Preconditions.checkNotNull(
            module.provideNoteRepository(db));
    }

    @Override
    public EntityRepository get() {
        // Nothing is kept, so every get() reads the provider and calls the module again.
        return provide(module, dbProvider.get());
    }
}
