package callsession;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new MeetingStateUseCase on every get() from the current values of its providers.
 */
public final class MeetingStateUseCase_Factory implements Factory<MeetingStateUseCase> {
    private final Provider meetingStoreProvider;

    public MeetingStateUseCase_Factory(Provider meetingStoreProvider) {
        this.meetingStoreProvider = meetingStoreProvider;
    }

    @Override
    public MeetingStateUseCase get() {
        return new MeetingStateUseCase(meetingStoreProvider.get());
    }

    public static MeetingStateUseCase_Factory create(Provider meetingStoreProvider) {
        return new MeetingStateUseCase_Factory(meetingStoreProvider);
    }
}
