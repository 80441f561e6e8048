/*
 * Produces the Deferred from RoomRepositoryModule.provideMiriRaDao on demand. Construction merely
 * captures the module and the database and scheduler providers. Each get() asks both providers for
 * values, in that order, and passes them with the module to the static provide. The factory keeps
 * no cache, so the module method runs once per get() call.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a Deferred through provideMiriRaDao from a database and a scheduler
 * source.
 */
public final class EntityWithParamRecordFactory implements Factory {
  /**
   * Fixed at construction; every get() call uses this same module instance.
   */
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamRecordFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamRecordFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamRecordFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  /**
   * Static entry point for callers holding both instances. The module result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static Deferred provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMiriRaDao(roomDatabase, schedulerProvider));
  }

  @Override
  public Deferred get() {
    // Any exception from a provider or from provideMiriRaDao propagates unchanged to the caller of
    // get().
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
