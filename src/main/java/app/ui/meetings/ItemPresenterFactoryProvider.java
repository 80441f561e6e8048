/*
 * Dagger factory for ItemPresenterFactory. It passes on the callbacks provider itself rather than
 * a resolved MeetingListCallbacks, so callbacks are fetched later, once for each holder the built
 * factory creates.
 */
package app.ui.meetings;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ItemPresenterFactoryProvider implements dagger.internal.Factory<ItemPresenterFactory> {
    private final Provider<MeetingListCallbacks> callbacksProvider;

    public ItemPresenterFactoryProvider(Provider<MeetingListCallbacks> callbacksProvider) {
        this.callbacksProvider = callbacksProvider;
    }

    @Override
    public ItemPresenterFactory get() {
        // Each call returns a new ItemPresenterFactory, and all of them share this same provider.
        return provideItemPresenterFactory(callbacksProvider);
    }

    public static ItemPresenterFactoryProvider create(
            Provider<MeetingListCallbacks> callbacksProvider) {
        return new ItemPresenterFactoryProvider(callbacksProvider);
    }

    public static ItemPresenterFactory provideItemPresenterFactory(
            Provider<MeetingListCallbacks> callbacksProvider) {
        return new ItemPresenterFactory(callbacksProvider);
    }
}
