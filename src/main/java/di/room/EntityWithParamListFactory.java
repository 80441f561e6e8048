/*
 * Bridges RoomRepositoryModule.provideSyncDao to the Factory interface, yielding a Deferred. An
 * instance stores the module and the database and scheduler providers; get() resolves both
 * providers in that order and routes them through the static provide, which callers holding the
 * instances can call directly.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a Deferred through provideSyncDao. It differs from the other
 * two-argument factories only in the module method it calls.
 */
public final class EntityWithParamListFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamListFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamListFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamListFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  public static Deferred provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides turns a null result from provideSyncDao into a
    // NullPointerException, so this factory never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncDao(roomDatabase, schedulerProvider));
  }

  /**
   * Each call runs the module method again; no result is cached.
   */
  @Override
  public Deferred get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
