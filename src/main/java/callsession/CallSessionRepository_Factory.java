/*
 * Holds providers for the call API, the call service and the room, and builds a
 * CallSessionRepository from one value of each per get(). create() forwards to the constructor
 * unchanged.
 */
package callsession;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CallSessionRepository on every get() from the current values of its providers.
 */
public final class CallSessionRepository_Factory implements Factory<CallSessionRepository> {
    private final Provider videoCallApiProvider;
    private final Provider videoCallServiceProvider;
    private final Provider callRoomProvider;

    /**
     * The providers are stored in parameter order, which is also the order get() passes their
     * values to the repository. Since all are raw Provider, a swapped argument still compiles.
     */
    public CallSessionRepository_Factory(Provider videoCallApiProvider, Provider videoCallServiceProvider, Provider callRoomProvider) {
        this.videoCallApiProvider = videoCallApiProvider;
        this.videoCallServiceProvider = videoCallServiceProvider;
        this.callRoomProvider = callRoomProvider;
    }

    @Override
    public CallSessionRepository get() {
        return new CallSessionRepository(videoCallApiProvider.get(), videoCallServiceProvider.get(), callRoomProvider.get());
    }

    public static CallSessionRepository_Factory create(Provider videoCallApiProvider, Provider videoCallServiceProvider, Provider callRoomProvider) {
        return new CallSessionRepository_Factory(videoCallApiProvider, videoCallServiceProvider, callRoomProvider);
    }
}
