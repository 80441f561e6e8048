/*
 * Supplies NotificationCounter to the dependency graph. Three providers are captured once, and
 * each get() reads notificationRepository, dispatcher and notificationSettings in that order and
 * passes them to the constructor. Nothing is cached between calls.
 */
package T5;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new NotificationCounter on every get() from the current values of its providers.
 */
public final class NotificationCounter_Factory implements Factory<NotificationCounter> {
    private final Provider notificationRepositoryProvider;
    private final Provider dispatcherProvider;
    private final Provider notificationSettingsProvider;

    public NotificationCounter_Factory(Provider notificationRepositoryProvider, Provider dispatcherProvider, Provider notificationSettingsProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
    }

    @Override
    public NotificationCounter get() {
        // Java evaluates arguments left to right, so if dispatcherProvider throws,
        // notificationSettingsProvider is never read and no counter is built.
        return new NotificationCounter(notificationRepositoryProvider.get(), dispatcherProvider.get(), notificationSettingsProvider.get());
    }

    public static NotificationCounter_Factory create(Provider notificationRepositoryProvider, Provider dispatcherProvider, Provider notificationSettingsProvider) {
        return new NotificationCounter_Factory(notificationRepositoryProvider, dispatcherProvider, notificationSettingsProvider);
    }
}
