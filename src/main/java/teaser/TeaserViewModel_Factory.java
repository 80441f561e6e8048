/*
 * Dagger factory for the teaser view model. The request sender, failure mapper, user-state saver
 * and room context are held as providers and resolved only in get(), which passes them in that
 * order to newInstance. create merely wraps the providers. newInstance is the only constructor
 * call and also works with values the caller already holds.
 */
package teaser;

import app.network.auth.FailureMapper;
import app.room.RoomContext;
import ch.velsator.boardroom.feature.mirira.teaser.MiriRaTeaserViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync2.FeatureRequestSender;
import userstate.UserStateSaver;

/**
 * Builds a MiriRaTeaserViewModel from its four providers; each get() asks them again for a new view model.
 */
public final class TeaserViewModel_Factory implements Factory {
    /**
     * Whatever the field name says, this provider's value is cast to FeatureRequestSender in
     * get().
     */
    private final Provider sendMinutesRequestProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider saveUserStateHandlerProvider;
    private final Provider roomContextProvider;

    public TeaserViewModel_Factory(Provider sendMinutesRequestProvider, Provider apiErrorHandlerProvider, Provider saveUserStateHandlerProvider, Provider roomContextProvider) {
        this.sendMinutesRequestProvider = sendMinutesRequestProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.saveUserStateHandlerProvider = saveUserStateHandlerProvider;
        this.roomContextProvider = roomContextProvider;
    }

    @Override
    public MiriRaTeaserViewModel get() {
        // The order is sender, failure mapper, user-state saver, room context, matching
        // newInstance. Two swapped providers of unrelated types surface here as a
        // ClassCastException, not when the graph is built.
        return newInstance((FeatureRequestSender) sendMinutesRequestProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (UserStateSaver) saveUserStateHandlerProvider.get(), (RoomContext) roomContextProvider.get());
    }

    public static TeaserViewModel_Factory create(Provider sendMinutesRequestProvider, Provider apiErrorHandlerProvider, Provider saveUserStateHandlerProvider, Provider roomContextProvider) {
        return new TeaserViewModel_Factory(sendMinutesRequestProvider, apiErrorHandlerProvider, saveUserStateHandlerProvider, roomContextProvider);
    }

    public static MiriRaTeaserViewModel newInstance(FeatureRequestSender sendMinutesRequest, FailureMapper apiErrorHandler, UserStateSaver saveUserStateHandler, RoomContext roomContext) {
        return new MiriRaTeaserViewModel(sendMinutesRequest, apiErrorHandler, saveUserStateHandler, roomContext);
    }
}
