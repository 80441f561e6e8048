/*
 * Creates MeetingViewModel instances for the graph. The two providers are stored raw. get() reads
 * both, casts the values to ScreenView and SchedulerProvider, and passes them to the static
 * newInstance, which callers already holding those objects can also use to build a view model.
 */
package meeting;

import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.feature.meeting.MeetingViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import videocall.jitsi.ScreenView;

/**
 * Builds a MeetingViewModel from its two providers; each get() asks them again for a new view model.
 */
public final class MeetingViewModel_Factory implements Factory {
    private final Provider joinVideoCallListenerProvider;
    private final Provider dispatchersProvider;

    public MeetingViewModel_Factory(Provider joinVideoCallListenerProvider, Provider dispatchersProvider) {
        this.joinVideoCallListenerProvider = joinVideoCallListenerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public MeetingViewModel get() {
        // The casts throw ClassCastException if either provider yields an object of another type,
        // and the view model is not built in that case.
        return newInstance((ScreenView) joinVideoCallListenerProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static MeetingViewModel_Factory create(Provider joinVideoCallListenerProvider, Provider dispatchersProvider) {
        return new MeetingViewModel_Factory(joinVideoCallListenerProvider, dispatchersProvider);
    }

    public static MeetingViewModel newInstance(ScreenView joinVideoCallListener, SchedulerProvider dispatchers) {
        return new MeetingViewModel(joinVideoCallListener, dispatchers);
    }
}
