/*
 * Gives the graph AssigneesViewModel instances built from a RoomMemberIdentity and an
 * app.calsavo.SyncApi. create() keeps the providers, and get() resolves both on each call before
 * passing them to newInstance.
 */
package tasks;

import app.assignees.AssigneesViewModel;
import app.calsavo.SyncApi;
import app.main.RoomMemberIdentity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AssigneesViewModel from its providers; each get() asks them again for a new one.
 */
public final class TaskListLoader_Factory implements Factory {
    private final Provider ownRoomMemberProvider;
    private final Provider miriRaRepositoryProvider;

    public TaskListLoader_Factory(Provider ownRoomMemberProvider, Provider miriRaRepositoryProvider) {
        this.ownRoomMemberProvider = ownRoomMemberProvider;
        this.miriRaRepositoryProvider = miriRaRepositoryProvider;
    }

    @Override
    public AssigneesViewModel get() {
        // The raw providers return Object, so a binding of the wrong type throws
        // ClassCastException at these casts, not at create().
        return newInstance((RoomMemberIdentity) ownRoomMemberProvider.get(), (SyncApi) miriRaRepositoryProvider.get());
    }

    public static TaskListLoader_Factory create(Provider ownRoomMemberProvider, Provider miriRaRepositoryProvider) {
        return new TaskListLoader_Factory(ownRoomMemberProvider, miriRaRepositoryProvider);
    }

    /**
     * Builds the view model from ready values, without going through the providers.
     */
    public static AssigneesViewModel newInstance(RoomMemberIdentity ownRoomMember, SyncApi miriRaRepository) {
        return new AssigneesViewModel(ownRoomMember, miriRaRepository);
    }
}
