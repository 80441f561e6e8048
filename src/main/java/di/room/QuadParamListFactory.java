/*
 * Builds a MeetingSyncRepository through provideWelroZoSource from three Deferred values. The
 * object holds the module and three providers, all final. get() resolves them in order and passes
 * the values by position to the static provide. provide forwards them unchanged to the module and
 * rejects a null result with a NullPointerException.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.sync.MeetingSyncRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a MeetingSyncRepository via provideWelroZoSource, which takes three Deferred
 * values.
 */
public final class QuadParamListFactory implements Factory {
  private final RoomRepositoryModule module;

  /**
   * Its value becomes the first argument of provideWelroZoSource; since all three providers share
   * one type, only their position decides which value goes where.
   */
  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<Deferred> roomDatabaseProvider2;

  private final Provider<Deferred> roomDatabaseProvider3;

  public QuadParamListFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<Deferred> roomDatabaseProvider2,
      Provider<Deferred> roomDatabaseProvider3) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.roomDatabaseProvider2 = roomDatabaseProvider2;
    this.roomDatabaseProvider3 = roomDatabaseProvider3;
  }

  public static QuadParamListFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<Deferred> roomDatabaseProvider2,
      Provider<Deferred> roomDatabaseProvider3) {
    return new QuadParamListFactory(module, roomDatabaseProvider, roomDatabaseProvider2, roomDatabaseProvider3);
  }

  public static MeetingSyncRepository provide(RoomRepositoryModule instance,
      Deferred roomDatabase, Deferred roomDatabase2, Deferred roomDatabase3) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelroZoSource(roomDatabase, roomDatabase2, roomDatabase3));
  }

  @Override
  public MeetingSyncRepository get() {
    // Each call resolves every provider again and repeats the module call.
    return provide(module, roomDatabaseProvider.get(), roomDatabaseProvider2.get(), roomDatabaseProvider3.get());
  }
}
