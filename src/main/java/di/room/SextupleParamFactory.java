package di.room;

import app.dao.DaoProvider;
import app.sync.MeetingRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a MeetingRepository through provideMeetingAgendaRepository, which takes five DaoProvider
 * values.
 */
public final class SextupleParamFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<DaoProvider> roomDatabaseProvider;

  private final Provider<DaoProvider> roomDatabaseProvider2;

  private final Provider<DaoProvider> roomDatabaseProvider3;

  private final Provider<DaoProvider> roomDatabaseProvider4;

  private final Provider<DaoProvider> roomDatabaseProvider5;

  /**
   * The five providers share one type, so the constructor cannot catch a mix-up. The nth provider
   * must feed the nth module parameter.
   */
  public SextupleParamFactory(RoomRepositoryModule module,
      Provider<DaoProvider> roomDatabaseProvider, Provider<DaoProvider> roomDatabaseProvider2,
      Provider<DaoProvider> roomDatabaseProvider3, Provider<DaoProvider> roomDatabaseProvider4,
      Provider<DaoProvider> roomDatabaseProvider5) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.roomDatabaseProvider2 = roomDatabaseProvider2;
    this.roomDatabaseProvider3 = roomDatabaseProvider3;
    this.roomDatabaseProvider4 = roomDatabaseProvider4;
    this.roomDatabaseProvider5 = roomDatabaseProvider5;
  }

  public static SextupleParamFactory create(RoomRepositoryModule module,
      Provider<DaoProvider> roomDatabaseProvider, Provider<DaoProvider> roomDatabaseProvider2,
      Provider<DaoProvider> roomDatabaseProvider3, Provider<DaoProvider> roomDatabaseProvider4,
      Provider<DaoProvider> roomDatabaseProvider5) {
    return new SextupleParamFactory(module, roomDatabaseProvider, roomDatabaseProvider2, roomDatabaseProvider3, roomDatabaseProvider4, roomDatabaseProvider5);
  }

  /**
   * Arguments go straight to the module method in the order given. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static MeetingRepository provide(RoomRepositoryModule instance, DaoProvider roomDatabase,
      DaoProvider roomDatabase2, DaoProvider roomDatabase3, DaoProvider roomDatabase4,
      DaoProvider roomDatabase5) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeetingAgendaRepository(roomDatabase, roomDatabase2, roomDatabase3, roomDatabase4, roomDatabase5));
  }

  /**
   * Reads the five providers in order on every call and rebuilds. No instance is kept.
   */
  @Override
  public MeetingRepository get() {
    return provide(module, roomDatabaseProvider.get(), roomDatabaseProvider2.get(), roomDatabaseProvider3.get(), roomDatabaseProvider4.get(), roomDatabaseProvider5.get());
  }
}
