/*
 * get() reads all five raw providers, casts each to the constructor's parameter type and calls the
 * AgendaViewModel constructor directly, as there is no newInstance here; create() wraps the
 * providers in a new factory.
 */
package agendaview;

import app.analytics.EventTracker;
import app.feedback2.DisableFeedbackUseCase;
import app.feedback2.EnableFeedbackUseCase;
import app.main.RoomMemberIdentity;
import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AgendaViewModel on every get(), asking its providers again.
 */
public final class AgendaViewModel_Factory implements Factory<AgendaViewModel> {
    /**
     * The providers map one to one, in this order, onto the constructor's ownMember, analytics,
     * schedulers, enable and disable parameters; a provider of the wrong type makes get() throw
     * ClassCastException.
     */
    private final Provider ownMemberProvider;
    private final Provider analyticsProvider;
    private final Provider schedulersProvider;
    private final Provider enableProvider;
    private final Provider disableProvider;

    public AgendaViewModel_Factory(Provider ownMemberProvider, Provider analyticsProvider, Provider schedulersProvider,
            Provider enableProvider, Provider disableProvider) {
        this.ownMemberProvider = ownMemberProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulersProvider = schedulersProvider;
        this.enableProvider = enableProvider;
        this.disableProvider = disableProvider;
    }

    @Override
    public AgendaViewModel get() {
        // Each call returns a separate view model with its own FeedbackSwitchController, so two
        // calls share neither items nor switch state.
        return new AgendaViewModel((RoomMemberIdentity) ownMemberProvider.get(), (EventTracker) analyticsProvider.get(),
                (SchedulerProvider) schedulersProvider.get(), (EnableFeedbackUseCase) enableProvider.get(), (DisableFeedbackUseCase) disableProvider.get());
    }

    public static AgendaViewModel_Factory create(Provider ownMemberProvider, Provider analyticsProvider, Provider schedulersProvider,
            Provider enableProvider, Provider disableProvider) {
        return new AgendaViewModel_Factory(ownMemberProvider, analyticsProvider, schedulersProvider, enableProvider, disableProvider);
    }
}
