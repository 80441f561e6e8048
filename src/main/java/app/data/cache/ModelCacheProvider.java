/*
 * Dagger factory for UnreadCommentsStatusHandler. get() resolves a SyncCommentsReadStatus from the
 * injected provider and passes it to DataModule.INSTANCE, whose result must not be null.
 */
package app.data.cache;

import app.comments2.SyncCommentsReadStatus;
import comments.unread.UnreadCommentsStatusHandler;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ModelCacheProvider implements dagger.internal.Factory<UnreadCommentsStatusHandler> {
    // This provider is queried once per get() call, and whether it returns the same
    // SyncCommentsReadStatus each time depends on the provider's own scope.
    private final Provider<SyncCommentsReadStatus> notificationProvider;

    public ModelCacheProvider(Provider<SyncCommentsReadStatus> notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    @Override
    public UnreadCommentsStatusHandler get() {
        return provideModelCache(notificationProvider.get());
    }

    public static ModelCacheProvider create(Provider<SyncCommentsReadStatus> notificationProvider) {
        return new ModelCacheProvider(notificationProvider);
    }

    // Static form, usable without an instance. It runs the handler built by DataModule.INSTANCE
    // through dagger.internal.Preconditions.checkNotNullFromProvides.
    public static UnreadCommentsStatusHandler provideModelCache(SyncCommentsReadStatus notification) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // callers never receive a null handler.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUnreadCommentsStatusHandler(notification));
    }
}
