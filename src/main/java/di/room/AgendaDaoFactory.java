package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import runtime.TransactionRunner;
import app.schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Supplies a TransactionRunner from provideAgendaDao. Input and output have the same type, so the
 * bindings decide which runner each provider yields.
 */
public final class AgendaDaoFactory implements Factory<TransactionRunner> {
    private final RoomRepositoryModule module;
    private final Provider<TransactionRunner> dbProvider;
    private final Provider<SchedulerProvider> schedProvider;

    public AgendaDaoFactory(RoomRepositoryModule module,
                        Provider<TransactionRunner> db,
                        Provider<SchedulerProvider> sched) {
        this.module = module;
        this.dbProvider = db;
        this.schedProvider = sched;
    }

    public static AgendaDaoFactory create(RoomRepositoryModule module,
                                      Provider<TransactionRunner> db,
                                      Provider<SchedulerProvider> sched) {
        return new AgendaDaoFactory(module, db, sched);
    }

    public static TransactionRunner provide(RoomRepositoryModule module,
                                            TransactionRunner db,
                                            SchedulerProvider sched) {
        // Whatever the module returns passes checkNotNull before it is handed out.
        return Preconditions.checkNotNull(
            module.provideAgendaDao(db, sched));
    }

    @Override
    public TransactionRunner get() {
        // Calls both providers on every call; nothing is cached here.
        return provide(module, dbProvider.get(), schedProvider.get());
    }
}
