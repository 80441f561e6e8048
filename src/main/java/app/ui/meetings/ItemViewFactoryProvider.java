package app.ui.meetings;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ItemViewFactoryProvider implements Bg.e_2<ItemViewFactory> {
    private final Provider<Bl.a_2> presenterProvider;

    private final Provider<Bl.a_2> modelProvider;

    private final Provider<Bl.a_2> resourcesProvider;

    // Stored without null checks, so a null provider fails only when get() builds the
    // ItemViewFactory.
    public ItemViewFactoryProvider(Provider<Bl.a_2> presenterProvider,
                                   Provider<Bl.a_2> modelProvider,
                                   Provider<Bl.a_2> resourcesProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
        this.resourcesProvider = resourcesProvider;
    }

    // Builds a new ItemViewFactory on each call. The providers themselves are passed on, so their
    // values are fetched per created view holder.
    @Override
    public ItemViewFactory get() {
        return provideItemViewFactory(presenterProvider, modelProvider, resourcesProvider);
    }

    public static ItemViewFactoryProvider create(Provider<Bl.a_2> presenterProvider,
                                                 Provider<Bl.a_2> modelProvider,
                                                 Provider<Bl.a_2> resourcesProvider) {
        return new ItemViewFactoryProvider(presenterProvider, modelProvider, resourcesProvider);
    }

    // Same result as get(), usable without a provider instance.
    public static ItemViewFactory provideItemViewFactory(
            Provider<Bl.a_2> presenterProvider,
            Provider<Bl.a_2> modelProvider,
            Provider<Bl.a_2> resourcesProvider) {
        return new ItemViewFactory(presenterProvider, modelProvider, resourcesProvider);
    }
}
