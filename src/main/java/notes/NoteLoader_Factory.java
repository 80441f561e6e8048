/*
 * Typed Dagger factory for NoteLoader. It keeps three providers, and on each get() passes their
 * values as Object to the NoteLoader constructor in this order: note repository, I/O dispatcher,
 * agenda item repository.
 */
package notes;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new NoteLoader on every get() from the current values of its providers.
 */
public final class NoteLoader_Factory implements Factory<NoteLoader> {
    private final Provider noteRepositoryProvider;
    private final Provider ioDispatcherProvider;
    private final Provider agendaItemRepositoryProvider;

    public NoteLoader_Factory(Provider noteRepositoryProvider, Provider ioDispatcherProvider, Provider agendaItemRepositoryProvider) {
        this.noteRepositoryProvider = noteRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.agendaItemRepositoryProvider = agendaItemRepositoryProvider;
    }

    @Override
    public NoteLoader get() {
        // No casts are made, so a provider of the wrong type goes unnoticed here. The NoteLoader
        // constructor accepts any Object, null included.
        return new NoteLoader(noteRepositoryProvider.get(), ioDispatcherProvider.get(), agendaItemRepositoryProvider.get());
    }

    public static NoteLoader_Factory create(Provider noteRepositoryProvider, Provider ioDispatcherProvider, Provider agendaItemRepositoryProvider) {
        return new NoteLoader_Factory(noteRepositoryProvider, ioDispatcherProvider, agendaItemRepositoryProvider);
    }
}
