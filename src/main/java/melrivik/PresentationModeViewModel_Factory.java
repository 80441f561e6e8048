/*
 * Dagger factory for PresentationModeViewModel. It stores six raw providers, and each get()
 * resolves them, casts each value to its parameter type and delegates to newInstance(), which
 * calls the view model's constructor. No instance is kept, so every get() yields a separate view
 * model.
 */
package melrivik;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PresentationModeViewModel from its 6 providers; each get() asks them again for a new one.
 */
public final class PresentationModeViewModel_Factory implements Factory {
    /**
     * Field names follow injected roles rather than classes. For instance,
     * presentationModeServiceProvider must supply an EventListener and timerDelegateProvider a
     * TimerLabelFormatter, as the casts in get() require.
     */
    private final Provider getWebsocketTokenProvider;
    private final Provider ownRoomMemberProvider;
    private final Provider presentationModeServiceProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider timerDelegateProvider;
    private final Provider dispatchersProvider;

    public PresentationModeViewModel_Factory(Provider getWebsocketTokenProvider, Provider ownRoomMemberProvider, Provider presentationModeServiceProvider, Provider apiErrorHandlerProvider, Provider timerDelegateProvider, Provider dispatchersProvider) {
        this.getWebsocketTokenProvider = getWebsocketTokenProvider;
        this.ownRoomMemberProvider = ownRoomMemberProvider;
        this.presentationModeServiceProvider = presentationModeServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.timerDelegateProvider = timerDelegateProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public melrivik.PresentationModeViewModel get() {
        // Each cast fails with ClassCastException if its provider returns another type. The
        // providers are called left to right, so an exception from one stops the later ones from
        // being called.
        return newInstance((melrivik.WebSocketTokenFetcher) getWebsocketTokenProvider.get(), (app.main.RoomMemberIdentity) ownRoomMemberProvider.get(), (app.socket.EventListener) presentationModeServiceProvider.get(), (app.network.auth.FailureMapper) apiErrorHandlerProvider.get(), (melrivik.TimerLabelFormatter) timerDelegateProvider.get(), (app.schedulers.SchedulerProvider) dispatchersProvider.get());
    }

    public static PresentationModeViewModel_Factory create(Provider getWebsocketTokenProvider, Provider ownRoomMemberProvider, Provider presentationModeServiceProvider, Provider apiErrorHandlerProvider, Provider timerDelegateProvider, Provider dispatchersProvider) {
        return new PresentationModeViewModel_Factory(getWebsocketTokenProvider, ownRoomMemberProvider, presentationModeServiceProvider, apiErrorHandlerProvider, timerDelegateProvider, dispatchersProvider);
    }

    /**
     * Lets a caller build the view model straight from already resolved dependencies, in the
     * constructor's order, without going through any provider.
     */
    public static melrivik.PresentationModeViewModel newInstance(melrivik.WebSocketTokenFetcher getWebsocketToken, app.main.RoomMemberIdentity ownRoomMember, app.socket.EventListener presentationModeService, app.network.auth.FailureMapper apiErrorHandler, melrivik.TimerLabelFormatter timerDelegate, app.schedulers.SchedulerProvider dispatchers) {
        return new melrivik.PresentationModeViewModel(getWebsocketToken, ownRoomMember, presentationModeService, apiErrorHandler, timerDelegate, dispatchers);
    }
}
