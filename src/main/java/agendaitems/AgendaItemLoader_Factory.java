/*
 * get() reads the three providers in constructor order and passes their values without casts,
 * because AgendaItemLoader takes plain Objects; create() is the static entry that wraps the
 * providers.
 */
package agendaitems;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaItemLoader on every get() from the current values of its providers.
 */
public final class AgendaItemLoader_Factory implements Factory<AgendaItemLoader> {
    private final Provider agendaRepositoryProvider;
    private final Provider fileDownloaderProvider;
    private final Provider decisionRepositoryProvider;

    public AgendaItemLoader_Factory(Provider agendaRepositoryProvider, Provider fileDownloaderProvider, Provider decisionRepositoryProvider) {
        this.agendaRepositoryProvider = agendaRepositoryProvider;
        this.fileDownloaderProvider = fileDownloaderProvider;
        this.decisionRepositoryProvider = decisionRepositoryProvider;
    }

    @Override
    public AgendaItemLoader get() {
        // No type is checked here: swapping two providers would still compile and build a loader
        // with its fields crossed.
        return new AgendaItemLoader(agendaRepositoryProvider.get(), fileDownloaderProvider.get(), decisionRepositoryProvider.get());
    }

    public static AgendaItemLoader_Factory create(Provider agendaRepositoryProvider, Provider fileDownloaderProvider, Provider decisionRepositoryProvider) {
        return new AgendaItemLoader_Factory(agendaRepositoryProvider, fileDownloaderProvider, decisionRepositoryProvider);
    }
}
