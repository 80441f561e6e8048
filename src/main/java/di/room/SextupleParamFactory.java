/*
 * Produces a MeetingRepository by calling provideMeetingAgendaRepository with five Deferred
 * values. An instance captures the module and five providers, all of the same type, so the order
 * in which they are passed to the constructor or create is the only thing tying each one to its
 * module parameter. get() resolves the providers from first to fifth and hands the results to the
 * static provide. No result is stored, so each get() runs the module method again.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.sync.MeetingRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a MeetingRepository through provideMeetingAgendaRepository, which takes five Deferred
 * values.
 */
public final class SextupleParamFactory implements Factory {
  private final RoomRepositoryModule module;

  /**
   * Feeds the first Deferred argument; the numbered providers 2 to 5 feed the later slots in
   * matching order.
   */
  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<Deferred> roomDatabaseProvider2;

  private final Provider<Deferred> roomDatabaseProvider3;

  private final Provider<Deferred> roomDatabaseProvider4;

  private final Provider<Deferred> roomDatabaseProvider5;

  public SextupleParamFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<Deferred> roomDatabaseProvider2,
      Provider<Deferred> roomDatabaseProvider3, Provider<Deferred> roomDatabaseProvider4,
      Provider<Deferred> roomDatabaseProvider5) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.roomDatabaseProvider2 = roomDatabaseProvider2;
    this.roomDatabaseProvider3 = roomDatabaseProvider3;
    this.roomDatabaseProvider4 = roomDatabaseProvider4;
    this.roomDatabaseProvider5 = roomDatabaseProvider5;
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static SextupleParamFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<Deferred> roomDatabaseProvider2,
      Provider<Deferred> roomDatabaseProvider3, Provider<Deferred> roomDatabaseProvider4,
      Provider<Deferred> roomDatabaseProvider5) {
    return new SextupleParamFactory(module, roomDatabaseProvider, roomDatabaseProvider2, roomDatabaseProvider3, roomDatabaseProvider4, roomDatabaseProvider5);
  }

  /**
   * Arguments go straight to the module method in the order given. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static MeetingRepository provide(RoomRepositoryModule instance, Deferred roomDatabase,
      Deferred roomDatabase2, Deferred roomDatabase3, Deferred roomDatabase4,
      Deferred roomDatabase5) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeetingAgendaRepository(roomDatabase, roomDatabase2, roomDatabase3, roomDatabase4, roomDatabase5));
  }

  @Override
  public MeetingRepository get() {
    // If any provider throws, the later providers are not called and the module method is not
    // reached.
    return provide(module, roomDatabaseProvider.get(), roomDatabaseProvider2.get(), roomDatabaseProvider3.get(), roomDatabaseProvider4.get(), roomDatabaseProvider5.get());
  }
}
