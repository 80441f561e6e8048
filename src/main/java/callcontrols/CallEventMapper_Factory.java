/*
 * Holds two providers and turns them into a CallEventMapper on demand. The constructor and
 * create() only store them, so no dependency is produced until get() runs.
 */
package callcontrols;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CallEventMapper on every get() from the current values of its providers.
 */
public final class CallEventMapper_Factory implements Factory<CallEventMapper> {
    private final Provider meetingParticipantsProvider;
    private final Provider userProvider;

    public CallEventMapper_Factory(Provider meetingParticipantsProvider, Provider userProvider) {
        this.meetingParticipantsProvider = meetingParticipantsProvider;
        this.userProvider = userProvider;
    }

    @Override
    public CallEventMapper get() {
        // Java evaluates arguments left to right, so the participants provider is queried before
        // the user provider. A null provider fails here with a NullPointerException, not when the
        // factory is built.
        return new CallEventMapper(meetingParticipantsProvider.get(), userProvider.get());
    }

    public static CallEventMapper_Factory create(Provider meetingParticipantsProvider, Provider userProvider) {
        return new CallEventMapper_Factory(meetingParticipantsProvider, userProvider);
    }
}
