/*
 * Produces AgendaSectionBuilder objects for the dependency graph from four providers: item loader,
 * caches, item sorter and file downloader. The constructor and create only store them. Each get()
 * reads all four and passes the results straight to the builder's constructor, so two calls yield
 * two builders and nothing is cached here.
 */
package meetingroom;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaSectionBuilder on every get() from the current values of its providers.
 */
public final class AgendaSectionBuilder_Factory implements Factory<AgendaSectionBuilder> {
    private final Provider agendaItemLoaderProvider;
    private final Provider agendaCachesProvider;
    private final Provider agendaItemSorterProvider;
    private final Provider fileDownloaderProvider;

    public AgendaSectionBuilder_Factory(Provider agendaItemLoaderProvider, Provider agendaCachesProvider, Provider agendaItemSorterProvider, Provider fileDownloaderProvider) {
        this.agendaItemLoaderProvider = agendaItemLoaderProvider;
        this.agendaCachesProvider = agendaCachesProvider;
        this.agendaItemSorterProvider = agendaItemSorterProvider;
        this.fileDownloaderProvider = fileDownloaderProvider;
    }

    @Override
    public AgendaSectionBuilder get() {
        // The providers are read in the constructor's parameter order. Since every parameter is
        // Object, a reordering would still compile but would hand the builder the wrong
        // dependencies.
        return new AgendaSectionBuilder(agendaItemLoaderProvider.get(), agendaCachesProvider.get(), agendaItemSorterProvider.get(), fileDownloaderProvider.get());
    }

    public static AgendaSectionBuilder_Factory create(Provider agendaItemLoaderProvider, Provider agendaCachesProvider, Provider agendaItemSorterProvider, Provider fileDownloaderProvider) {
        return new AgendaSectionBuilder_Factory(agendaItemLoaderProvider, agendaCachesProvider, agendaItemSorterProvider, fileDownloaderProvider);
    }
}
