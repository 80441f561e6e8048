package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Deferred through RoomRepositoryModule.provideMeetingFeedbackDao from a database and a
 * scheduler source.
 */
public final class EntityWithParamFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  /**
   * Static so callers that already hold both instances can skip the providers. The module result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Deferred provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeetingFeedbackDao(roomDatabase, schedulerProvider));
  }

  /**
   * Each call reads both providers again and reruns the module method. Nothing is cached here.
   */
  @Override
  public Deferred get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
