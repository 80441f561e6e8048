/*
 * Supplies a MeetingRoomGroupRepository from provideWelroZoRepository, which needs three Deferred
 * arguments. The three providers are kept in separate fields and resolved in get() strictly in
 * field order: first, second, third. Each provider must therefore be wired to the Deferred the
 * module expects in that slot, because the types alone cannot tell them apart.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.sync.MeetingRoomGroupRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a MeetingRoomGroupRepository via provideWelroZoRepository, which takes three
 * Deferred values.
 */
public final class QuadParamFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<Deferred> roomDatabaseProvider2;

  private final Provider<Deferred> roomDatabaseProvider3;

  public QuadParamFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<Deferred> roomDatabaseProvider2,
      Provider<Deferred> roomDatabaseProvider3) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.roomDatabaseProvider2 = roomDatabaseProvider2;
    this.roomDatabaseProvider3 = roomDatabaseProvider3;
  }

  public static QuadParamFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<Deferred> roomDatabaseProvider2,
      Provider<Deferred> roomDatabaseProvider3) {
    return new QuadParamFactory(module, roomDatabaseProvider, roomDatabaseProvider2, roomDatabaseProvider3);
  }

  public static MeetingRoomGroupRepository provide(RoomRepositoryModule instance,
      Deferred roomDatabase, Deferred roomDatabase2, Deferred roomDatabase3) {
    // Arguments pass by position; swapping roomDatabase2 and roomDatabase3 would still compile, so
    // their position is the only thing tying each value to its parameter.
    return Preconditions.checkNotNullFromProvides(instance.provideWelroZoRepository(roomDatabase, roomDatabase2, roomDatabase3));
  }

  @Override
  public MeetingRoomGroupRepository get() {
    // Nothing is cached; every call resolves all three providers and runs the module method again.
    return provide(module, roomDatabaseProvider.get(), roomDatabaseProvider2.get(), roomDatabaseProvider3.get());
  }
}
