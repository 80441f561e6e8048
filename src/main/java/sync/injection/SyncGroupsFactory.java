/*
 * Dagger factory that constructs SyncGroups from a BoardroomService and a LibrarySyncStore, then
 * sets its API error handler. get reads all three providers on each call and returns a new
 * instance each time. newInstance only constructs, so an instance made through it directly has no
 * FailureMapper set.
 */
package sync.injection;

import dagger.internal.Factory;

import app.network.auth.FailureMapper;

import app.planner.LibrarySyncStore;

import ch.velsator.boardroom.sync.groups.SyncGroups;

import javax.inject.Provider;

import sync.api.service.BoardroomService;

public final class SyncGroupsFactory implements Factory {

    /**
     * The field names do not match their types: this one supplies the BoardroomService, the next
     * the LibrarySyncStore, and listenerProvider the FailureMapper.
     */
    private final Provider<BoardroomService> cacheProvider;
    private final Provider<LibrarySyncStore> fetcherProvider;
    private final Provider<FailureMapper> listenerProvider;

    public SyncGroupsFactory(Provider<BoardroomService> cacheProvider,
                              Provider<LibrarySyncStore> fetcherProvider,
                              Provider<FailureMapper> listenerProvider) {
        this.cacheProvider = cacheProvider;
        this.fetcherProvider = fetcherProvider;
        this.listenerProvider = listenerProvider;
    }

    public static SyncGroupsFactory create(Provider<BoardroomService> cacheProvider,
                                            Provider<LibrarySyncStore> fetcherProvider,
                                            Provider<FailureMapper> listenerProvider) {
        return new SyncGroupsFactory(
                cacheProvider,
                fetcherProvider,
                listenerProvider
        );
    }

    public static SyncGroups newInstance(BoardroomService cache, LibrarySyncStore fetcher) {
        return new SyncGroups(cache, fetcher);
    }

    @Override
    public SyncGroups get() {
        final SyncGroups instance = newInstance(
                cacheProvider.get(),
                fetcherProvider.get()
        );
        // The handler is injected as a member after construction. It is therefore absent during
        // the SyncGroups constructor and present before get returns.
        instance.setApiErrorHandler(listenerProvider.get());
        return instance;
    }
}
