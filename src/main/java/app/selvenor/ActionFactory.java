package app.selvenor;

import org.threeten.bp.format.DateTimeFormatter;
import app.main.RoomMemberIdentity;
import app.calsavo.SyncApi;
import time.Clock;

import javax.inject.Provider;

/**
 * Builds a new MiriRaItemFactory on every get call; nothing is cached.
 */
public final class ActionFactory implements dagger.internal.Factory {
    private final Provider roomMemberIdentityProvider;

    private final Provider syncApiProvider;

    private final Provider dateFormatterProvider;

    private final Provider clockProvider;

    /**
     * Providers must come in constructor order: identity, sync API, date formatter, clock. The
     * casts in get rely on it.
     */
    public ActionFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {

        roomMemberIdentityProvider = provider;
        syncApiProvider = provider2;
        dateFormatterProvider = provider3;
        clockProvider = provider4;
    }

    public static ActionFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new ActionFactory(provider, provider2, provider3, provider4);
    }

    public static MiriRaItemFactory newInstance(RoomMemberIdentity roomMemberIdentity, SyncApi syncApi, DateTimeFormatter dateFormatter, Clock clock) {
        return new MiriRaItemFactory(roomMemberIdentity, syncApi, dateFormatter, clock);
    }

    @Override
    public MiriRaItemFactory get() {
        // Each provider is queried on every call, and a value of the wrong type fails here with
        // ClassCastException.
        return newInstance((RoomMemberIdentity) roomMemberIdentityProvider.get(), (SyncApi) syncApiProvider.get(), (DateTimeFormatter) dateFormatterProvider.get(), (Clock) clockProvider.get());
    }
}
