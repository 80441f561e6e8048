/*
 * Wraps RoomRepositoryModule.provideUserDao so a Deferred can be requested through the Factory
 * interface. The instance stores the module and two providers; get() reads the database provider
 * and then the scheduler provider and hands both to the static provide, which runs the module
 * method without caching its result.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a Deferred through provideUserDao, given a database and a scheduler
 * source.
 */
public final class EntityWithParamSummaryFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamSummaryFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * No provider is called during creation.
   */
  public static EntityWithParamSummaryFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamSummaryFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Deferred provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    // A null from provideUserDao makes this line throw a NullPointerException rather than return.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(roomDatabase, schedulerProvider));
  }

  @Override
  public Deferred get() {
    // Each call repeats the module call.
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
