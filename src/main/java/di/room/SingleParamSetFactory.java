/*
 * Yields a MeetingFeedbackRepository by passing one Deferred to
 * RoomRepositoryModule.provideMeetingFeedbackRepository. The module and provider are stored once.
 * Each get() resolves the provider anew and calls the static provide, whose
 * checkNotNullFromProvides turns a null module result into a NullPointerException.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.sync.MeetingFeedbackRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleParamSetFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  public SingleParamSetFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static SingleParamSetFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    return new SingleParamSetFactory(module, roomDatabaseProvider);
  }

  /**
   * Callers holding a module and a Deferred can call this directly and bypass the provider.
   */
  public static MeetingFeedbackRepository provide(RoomRepositoryModule instance,
      Deferred roomDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeetingFeedbackRepository(roomDatabase));
  }

  @Override
  public MeetingFeedbackRepository get() {
    return provide(module, roomDatabaseProvider.get());
  }
}
