/*
 * Stores a room provider and a call client provider and combines their values into a
 * CallParticipantsRepository whenever get() is called.
 */
package callsession;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CallParticipantsRepository on every get() from the current values of its providers.
 */
public final class CallParticipantsRepository_Factory implements Factory<CallParticipantsRepository> {
    private final Provider callRoomProvider;
    private final Provider callClientProvider;

    public CallParticipantsRepository_Factory(Provider callRoomProvider, Provider callClientProvider) {
        this.callRoomProvider = callRoomProvider;
        this.callClientProvider = callClientProvider;
    }

    @Override
    public CallParticipantsRepository get() {
        // Room is asked before client on each call. Nothing is cached here, so whether two
        // repositories share one client depends only on what the provider returns.
        return new CallParticipantsRepository(callRoomProvider.get(), callClientProvider.get());
    }

    public static CallParticipantsRepository_Factory create(Provider callRoomProvider, Provider callClientProvider) {
        return new CallParticipantsRepository_Factory(callRoomProvider, callClientProvider);
    }
}
