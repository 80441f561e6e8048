/*
 * Supplies PresentationViewModel instances to a Dagger graph. create() stores four raw providers.
 * get() reads each of them once and casts the values to the presentation mode view model, the
 * presentation flows, the event tracker and the scheduler provider. newInstance() then passes them
 * to the PresentationViewModel constructor in that order.
 */
package votes;

import app.analytics.EventTracker;
import app.avatar.list.PresentationViewModel;
import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import melrivik.PresentationModeFlows;
import melrivik.PresentationModeViewModel;

/**
 * Builds a PresentationViewModel from its four providers; each get() asks them again for a new view model.
 */
public final class VotesViewModel_Factory implements Factory {
    private final Provider presentationModeManagerProvider;
    private final Provider getPresentationStateProvider;
    private final Provider analyticsProvider;
    private final Provider dispatchersProvider;

    /**
     * Only stores the providers; reading them waits until get(), so building the factory asks no
     * provider for anything.
     */
    public VotesViewModel_Factory(Provider presentationModeManagerProvider, Provider getPresentationStateProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        this.presentationModeManagerProvider = presentationModeManagerProvider;
        this.getPresentationStateProvider = getPresentationStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public PresentationViewModel get() {
        // The casts are runtime checks on raw providers, so a binding of the wrong type throws
        // ClassCastException here. Java evaluates arguments left to right, so the presentation
        // mode provider is asked first and the dispatchers provider last.
        return newInstance((PresentationModeViewModel) presentationModeManagerProvider.get(), (PresentationModeFlows) getPresentationStateProvider.get(), (EventTracker) analyticsProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static VotesViewModel_Factory create(Provider presentationModeManagerProvider, Provider getPresentationStateProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        return new VotesViewModel_Factory(presentationModeManagerProvider, getPresentationStateProvider, analyticsProvider, dispatchersProvider);
    }

    public static PresentationViewModel newInstance(PresentationModeViewModel presentationModeManager, PresentationModeFlows getPresentationState, EventTracker analytics, SchedulerProvider dispatchers) {
        return new PresentationViewModel(presentationModeManager, getPresentationState, analytics, dispatchers);
    }
}
