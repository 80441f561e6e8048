/*
 * Adapts RoomRepositoryModule.provideWelroZoDao to the Factory interface, returning a Deferred.
 * The constructor and create only store the module and two providers; the work happens in get(),
 * which resolves the database provider, then the scheduler provider, and passes both to the static
 * provide. Every get() repeats the module call, since this class keeps no result.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a Deferred through provideWelroZoDao from a database and a scheduler
 * source.
 */
public final class EntityWithParamIndexFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamIndexFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Neither create nor the constructor touches the providers, so nothing is resolved until get()
   * runs.
   */
  public static EntityWithParamIndexFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamIndexFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  /**
   * Argument order follows the module method: database, then scheduler source. The result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static Deferred provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelroZoDao(roomDatabase, schedulerProvider));
  }

  @Override
  public Deferred get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
