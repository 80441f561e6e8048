/*
 * Produces PresentationAvailabilityChecker objects for the graph. Its single provider must yield
 * an OwnMemberChecker: get() casts the value to that type and passes it to newInstance, which
 * constructs the checker around it.
 */
package meetingdomain;

import dagger.internal.Factory;
import javax.inject.Provider;
import melrivik.OwnMemberChecker;
import videocall.jitsi.PresentationAvailabilityChecker;

/**
 * Builds a PresentationAvailabilityChecker from its providers; each get() asks them again for a new one.
 */
public final class ObserveMeetingUseCase_Factory implements Factory {
    private final Provider isPresentationModeAvailableProvider;

    public ObserveMeetingUseCase_Factory(Provider isPresentationModeAvailableProvider) {
        this.isPresentationModeAvailableProvider = isPresentationModeAvailableProvider;
    }

    @Override
    public PresentationAvailabilityChecker get() {
        // The provider is read here rather than in the constructor, so each checker gets whatever
        // OwnMemberChecker the provider returns at that moment. Any other type throws
        // ClassCastException.
        return newInstance((OwnMemberChecker) isPresentationModeAvailableProvider.get());
    }

    public static ObserveMeetingUseCase_Factory create(Provider isPresentationModeAvailableProvider) {
        return new ObserveMeetingUseCase_Factory(isPresentationModeAvailableProvider);
    }

    public static PresentationAvailabilityChecker newInstance(OwnMemberChecker isPresentationModeAvailable) {
        return new PresentationAvailabilityChecker(isPresentationModeAvailable);
    }
}
