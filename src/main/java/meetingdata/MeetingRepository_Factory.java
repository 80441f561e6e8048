/*
 * Produces OwnMemberChecker objects from a RoomMemberIdentity provider. get() reads the provider,
 * casts its value and delegates to the static newInstance, which can also build a checker from an
 * identity already in hand.
 */
package meetingdata;

import app.main.RoomMemberIdentity;
import dagger.internal.Factory;
import javax.inject.Provider;
import melrivik.OwnMemberChecker;

/**
 * Builds a OwnMemberChecker from its providers; each get() asks them again for a new one.
 */
public final class MeetingRepository_Factory implements Factory {
    private final Provider ownRoomMemberProvider;

    public MeetingRepository_Factory(Provider ownRoomMemberProvider) {
        this.ownRoomMemberProvider = ownRoomMemberProvider;
    }

    @Override
    public OwnMemberChecker get() {
        // A value that is not a RoomMemberIdentity makes this cast throw ClassCastException.
        return newInstance((RoomMemberIdentity) ownRoomMemberProvider.get());
    }

    public static MeetingRepository_Factory create(Provider ownRoomMemberProvider) {
        return new MeetingRepository_Factory(ownRoomMemberProvider);
    }

    public static OwnMemberChecker newInstance(RoomMemberIdentity ownRoomMember) {
        return new OwnMemberChecker(ownRoomMember);
    }
}
