/*
 * Adapts the module's provideAttendeeRepository into a Dagger factory. get() resolves one Deferred
 * from the stored provider and passes it to the static provide, which calls the module and rejects
 * a null result. create only forwards to the constructor.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Deferred;
import app.sync.AgendaItemRepository;

import javax.inject.Provider;

/**
 * Supplies an AgendaItemRepository that the module builds from a single Deferred.
 */
public final class AgendaItemRepositoryFactory implements Factory<AgendaItemRepository> {
    private final RoomRepositoryModule module;
    private final Provider<Deferred> dbProvider;

    public AgendaItemRepositoryFactory(RoomRepositoryModule module, Provider<Deferred> db) {
        this.module = module;
        this.dbProvider = db;
    }

    public static AgendaItemRepositoryFactory create(RoomRepositoryModule module, Provider<Deferred> db) {
        return new AgendaItemRepositoryFactory(module, db);
    }

    public static AgendaItemRepository provide(RoomRepositoryModule module, Deferred db) {
        // A null from the module makes checkNotNull throw NullPointerException instead of
        // returning.
        return Preconditions.checkNotNull(
            module.provideAttendeeRepository(db));
    }

    @Override
    public AgendaItemRepository get() {
        // No repository is cached here, so every get() asks the provider again and builds through
        // the module again.
        return provide(module, dbProvider.get());
    }
}
