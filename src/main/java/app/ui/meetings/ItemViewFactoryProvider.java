/*
 * Dagger factory that builds an ItemViewFactory from three DateTimeFormatter providers. It hands
 * over the providers rather than their values, so formatters are fetched only when holders are
 * created. The fields are stored without checks, so a null provider first surfaces when get() runs
 * and the ItemViewFactory constructor rejects it.
 */
package app.ui.meetings;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ItemViewFactoryProvider implements dagger.internal.Factory<ItemViewFactory> {
    // These providers share one type, so their position in the constructor and in create() is the
    // only thing keeping presenter, model and resources apart.
    private final Provider<org.threeten.bp.format.DateTimeFormatter> presenterProvider;

    private final Provider<org.threeten.bp.format.DateTimeFormatter> modelProvider;

    private final Provider<org.threeten.bp.format.DateTimeFormatter> resourcesProvider;

    public ItemViewFactoryProvider(Provider<org.threeten.bp.format.DateTimeFormatter> presenterProvider,
                                   Provider<org.threeten.bp.format.DateTimeFormatter> modelProvider,
                                   Provider<org.threeten.bp.format.DateTimeFormatter> resourcesProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ItemViewFactory get() {
        // Each call creates a new ItemViewFactory, and every factory built here shares the same
        // three providers.
        return provideItemViewFactory(presenterProvider, modelProvider, resourcesProvider);
    }

    public static ItemViewFactoryProvider create(Provider<org.threeten.bp.format.DateTimeFormatter> presenterProvider,
                                                 Provider<org.threeten.bp.format.DateTimeFormatter> modelProvider,
                                                 Provider<org.threeten.bp.format.DateTimeFormatter> resourcesProvider) {
        return new ItemViewFactoryProvider(presenterProvider, modelProvider, resourcesProvider);
    }

    public static ItemViewFactory provideItemViewFactory(
            Provider<org.threeten.bp.format.DateTimeFormatter> presenterProvider,
            Provider<org.threeten.bp.format.DateTimeFormatter> modelProvider,
            Provider<org.threeten.bp.format.DateTimeFormatter> resourcesProvider) {
        return new ItemViewFactory(presenterProvider, modelProvider, resourcesProvider);
    }
}
