/*
 * Produces an OwnRoomMemberChecker: get() reads the single provider, casts its value to
 * RoomMemberIdentity and hands it to newInstance, which callers holding a value can also call
 * directly.
 */
package agendadata;

import app.main.RoomMemberIdentity;
import app.meeting.schedule.OwnRoomMemberChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a OwnRoomMemberChecker from its providers; each get() asks them again for a new one.
 */
public final class AgendaItemRepository_Factory implements Factory {
    /**
     * A value that is not a RoomMemberIdentity makes get() throw ClassCastException.
     */
    private final Provider ownRoomMemberProvider;

    public AgendaItemRepository_Factory(Provider ownRoomMemberProvider) {
        this.ownRoomMemberProvider = ownRoomMemberProvider;
    }

    @Override
    public OwnRoomMemberChecker get() {
        return newInstance((RoomMemberIdentity) ownRoomMemberProvider.get());
    }

    public static AgendaItemRepository_Factory create(Provider ownRoomMemberProvider) {
        return new AgendaItemRepository_Factory(ownRoomMemberProvider);
    }

    public static OwnRoomMemberChecker newInstance(RoomMemberIdentity ownRoomMember) {
        return new OwnRoomMemberChecker(ownRoomMember);
    }
}
