/*
 * Produces SuspendingKeyedCache instances. get() reads the own-room-member provider, casts the
 * value to RoomMemberIdentity and passes it to newInstance(), which builds a new cache on each
 * call.
 */
package meetings;

import app.main.RoomMemberIdentity;
import app.prefs2.SuspendingKeyedCache;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SuspendingKeyedCache from its providers; each get() asks them again for a new one.
 */
public final class MeetingLoader_Factory implements Factory {
    private final Provider ownRoomMemberProvider;

    public MeetingLoader_Factory(Provider ownRoomMemberProvider) {
        this.ownRoomMemberProvider = ownRoomMemberProvider;
    }

    @Override
    public SuspendingKeyedCache get() {
        // The cast throws ClassCastException when the provider yields anything other than a
        // RoomMemberIdentity. Factory and Provider are raw here, so the compiler cannot check
        // this.
        return newInstance((RoomMemberIdentity) ownRoomMemberProvider.get());
    }

    public static MeetingLoader_Factory create(Provider ownRoomMemberProvider) {
        return new MeetingLoader_Factory(ownRoomMemberProvider);
    }

    public static SuspendingKeyedCache newInstance(RoomMemberIdentity ownRoomMember) {
        return new SuspendingKeyedCache(ownRoomMember);
    }
}
