/*
 * Produces a MeetingCallRepository from meeting store, document storage and presence providers.
 * The providers are kept at construction and asked only when get() runs.
 */
package callsession;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new MeetingCallRepository on every get() from the current values of its providers.
 */
public final class MeetingCallRepository_Factory implements Factory<MeetingCallRepository> {
    private final Provider meetingStoreProvider;
    private final Provider documentStorageProvider;
    private final Provider presenceProvider;

    public MeetingCallRepository_Factory(Provider meetingStoreProvider, Provider documentStorageProvider, Provider presenceProvider) {
        this.meetingStoreProvider = meetingStoreProvider;
        this.documentStorageProvider = documentStorageProvider;
        this.presenceProvider = presenceProvider;
    }

    @Override
    public MeetingCallRepository get() {
        // Each call asks all three providers once, store first and presence last, and passes the
        // results straight to the constructor. That constructor takes Object, so a provider of the
        // wrong kind is not caught here.
        return new MeetingCallRepository(meetingStoreProvider.get(), documentStorageProvider.get(), presenceProvider.get());
    }

    public static MeetingCallRepository_Factory create(Provider meetingStoreProvider, Provider documentStorageProvider, Provider presenceProvider) {
        return new MeetingCallRepository_Factory(meetingStoreProvider, documentStorageProvider, presenceProvider);
    }
}
