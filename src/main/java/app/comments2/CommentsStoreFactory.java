/*
 * Dagger Factory that builds a SyncMeetingComments from a SyncApi and a CommentsApi. get()
 * resolves apiProvider for the first and sourceProvider for the second and casts each, so a
 * provider bound to a different type throws ClassCastException.
 */
package app.comments2;

import dagger.internal.Factory;

import sync.api.service.SyncApi;

import javax.inject.Provider;

public final class CommentsStoreFactory implements Factory {
    private final Provider apiProvider;
    private final Provider sourceProvider;

    public CommentsStoreFactory(Provider apiProvider, Provider sourceProvider) {
        this.apiProvider = apiProvider;
        this.sourceProvider = sourceProvider;
    }

    public static CommentsStoreFactory create(Provider apiProvider, Provider sourceProvider) {
        return new CommentsStoreFactory(apiProvider, sourceProvider);
    }

    public static SyncMeetingComments newInstance(SyncApi api, CommentsApi source) {
        return new SyncMeetingComments(api, source);
    }

    @Override
    public SyncMeetingComments get() {
        return newInstance((SyncApi) this.apiProvider.get(), (CommentsApi) this.sourceProvider.get());
    }
}
