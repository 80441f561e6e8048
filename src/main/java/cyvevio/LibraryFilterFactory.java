/*
 * Dagger factory for the library filter CyveVio: get() pulls a DocumentRepository, a RoomContext
 * and a SchedulerProvider from its providers and hands them to provideInstance, which builds a new
 * CyveVio on each call. newInstance only wraps the three providers.
 */
package cyvevio;

import dagger.internal.Factory;

import app.factory.DocumentRepository;
import app.schedulers.SchedulerProvider;

import app.room.RoomContext;

import ch.velsator.boardroom.feature.library.filters.CyveVio;

import javax.inject.Provider;

public final class LibraryFilterFactory implements Factory<CyveVio> {

    private final Provider<DocumentRepository> repositoryProvider;

    /**
     * Supplies the RoomContext, which goes in as the second CyveVio constructor argument.
     */
    private final Provider<RoomContext> dispatcherProvider;

    /**
     * Supplies the SchedulerProvider, the third constructor argument.
     */
    private final Provider<SchedulerProvider> settingsProvider;

    public LibraryFilterFactory(
            Provider<DocumentRepository> repositoryProvider,
            Provider<RoomContext> dispatcherProvider,
            Provider<SchedulerProvider> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CyveVio get() {
        // The providers are queried on every call, so any scoping belongs to the providers, not to
        // this factory.
        return provideInstance(repositoryProvider.get(), dispatcherProvider.get(), settingsProvider.get());
    }

    public static LibraryFilterFactory newInstance(Provider<DocumentRepository> repositoryProvider, Provider<RoomContext> dispatcherProvider, Provider<SchedulerProvider> settingsProvider) {
        return new LibraryFilterFactory(repositoryProvider, dispatcherProvider, settingsProvider);
    }

    /**
     * This builds the object without providers. The argument order must match the CyveVio
     * constructor.
     */
    public static CyveVio provideInstance(DocumentRepository repository, RoomContext dispatcher, SchedulerProvider settings) {
        return new CyveVio(repository, dispatcher, settings);
    }

}
