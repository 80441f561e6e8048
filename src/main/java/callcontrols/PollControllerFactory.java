package callcontrols;

import javax.inject.Provider;

/**
 * Graph-only: AppComponent2 builds it over these providers; nothing in the tree calls it yet.
 */
public final class PollControllerFactory {
    private final Provider eventTrackerProvider;
    private final Provider storeProvider;
    private final Provider dispatchersProvider;

    public PollControllerFactory(Provider eventTrackerProvider, Provider storeProvider, Provider dispatchersProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.storeProvider = storeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }
}
