/*
 * Serves a MeetingFeedbackDaoWrapper produced by RoomRepositoryModule.provideMeetingRepository
 * from one Deferred. get() resolves the single provider, then the static provide calls the module
 * and passes the result through checkNotNullFromProvides, which throws a NullPointerException on
 * null.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.sync.MeetingFeedbackDaoWrapper;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no result between calls, so every get() runs provideMeetingRepository again.
 */
public final class SingleParamDetailFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  public SingleParamDetailFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static SingleParamDetailFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    return new SingleParamDetailFactory(module, roomDatabaseProvider);
  }

  public static MeetingFeedbackDaoWrapper provide(RoomRepositoryModule instance,
      Deferred roomDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeetingRepository(roomDatabase));
  }

  @Override
  public MeetingFeedbackDaoWrapper get() {
    return provide(module, roomDatabaseProvider.get());
  }
}
