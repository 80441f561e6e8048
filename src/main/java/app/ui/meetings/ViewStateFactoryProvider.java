/*
 * Dagger factory for ViewStateFactory that passes its three providers on unresolved.
 * MeetingListCallbacks, FactoryAdapter and DateRangeFormatter are therefore fetched only when the
 * built factory creates a holder. The providers are stored without checks, so a null one fails
 * when get() constructs the ViewStateFactory.
 */
package app.ui.meetings;

import app.list.decor.FactoryAdapter;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ViewStateFactoryProvider implements dagger.internal.Factory<ViewStateFactory> {
    // Named as in ViewStateFactory: presenterProvider carries MeetingListCallbacks and
    // callbacksProvider carries DateRangeFormatter.
    private final Provider<MeetingListCallbacks> presenterProvider;

    private final Provider<FactoryAdapter> navigatorProvider;

    private final Provider<DateRangeFormatter> callbacksProvider;

    public ViewStateFactoryProvider(Provider<MeetingListCallbacks> presenterProvider,
                                    Provider<FactoryAdapter> navigatorProvider,
                                    Provider<DateRangeFormatter> callbacksProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.callbacksProvider = callbacksProvider;
    }

    @Override
    public ViewStateFactory get() {
        // Each call yields a new ViewStateFactory, and all of them share the same three providers.
        return provideViewStateFactory(presenterProvider, navigatorProvider, callbacksProvider);
    }

    public static ViewStateFactoryProvider create(
            Provider<MeetingListCallbacks> presenterProvider,
            Provider<FactoryAdapter> navigatorProvider,
            Provider<DateRangeFormatter> callbacksProvider) {
        return new ViewStateFactoryProvider(presenterProvider, navigatorProvider, callbacksProvider);
    }

    public static ViewStateFactory provideViewStateFactory(
            Provider<MeetingListCallbacks> presenterProvider,
            Provider<FactoryAdapter> navigatorProvider,
            Provider<DateRangeFormatter> callbacksProvider) {
        return new ViewStateFactory(presenterProvider, navigatorProvider, callbacksProvider);
    }
}
