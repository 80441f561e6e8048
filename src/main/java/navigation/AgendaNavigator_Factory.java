/*
 * Dagger factory whose get() builds a PresentationModeChecker from three providers: an
 * OwnMemberChecker, a PresentationModeViewModel and a threeten Clock. The values are cast and
 * passed to newInstance(), and no result is cached, so each call yields a new checker.
 */
package navigation;

import dagger.internal.Factory;
import javax.inject.Provider;
import melrivik.OwnMemberChecker;
import melrivik.PresentationModeChecker;
import melrivik.PresentationModeViewModel;
import org.threeten.bp.Clock;

/**
 * Builds a PresentationModeChecker from its providers; each get() asks them again for a new one.
 */
public final class AgendaNavigator_Factory implements Factory {
    /**
     * The field names differ from the types they must supply: isPresentationModeAvailableProvider
     * yields an OwnMemberChecker, and presentationModeManagerProvider yields a
     * PresentationModeViewModel.
     */
    private final Provider isPresentationModeAvailableProvider;
    private final Provider presentationModeManagerProvider;
    private final Provider clockProvider;

    public AgendaNavigator_Factory(Provider isPresentationModeAvailableProvider, Provider presentationModeManagerProvider, Provider clockProvider) {
        this.isPresentationModeAvailableProvider = isPresentationModeAvailableProvider;
        this.presentationModeManagerProvider = presentationModeManagerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public PresentationModeChecker get() {
        // Whether this checker shares a view model with other consumers depends on
        // presentationModeManagerProvider. A provider that creates a new PresentationModeViewModel
        // per call gives each checker its own.
        return newInstance((OwnMemberChecker) isPresentationModeAvailableProvider.get(), (PresentationModeViewModel) presentationModeManagerProvider.get(), (Clock) clockProvider.get());
    }

    public static AgendaNavigator_Factory create(Provider isPresentationModeAvailableProvider, Provider presentationModeManagerProvider, Provider clockProvider) {
        return new AgendaNavigator_Factory(isPresentationModeAvailableProvider, presentationModeManagerProvider, clockProvider);
    }

    public static PresentationModeChecker newInstance(OwnMemberChecker isPresentationModeAvailable, PresentationModeViewModel presentationModeManager, Clock clock) {
        return new PresentationModeChecker(isPresentationModeAvailable, presentationModeManager, clock);
    }
}
