package di.room;

import app.dao.DaoProvider;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a DaoProvider through provideEntityWithParamList. It differs from the other
 * two-argument factories only in the module method it calls.
 */
public final class EntityWithParamListFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<DaoProvider> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamListFactory(RoomRepositoryModule module,
      Provider<DaoProvider> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamListFactory create(RoomRepositoryModule module,
      Provider<DaoProvider> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamListFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  /**
   * Argument order must match the module method: database first, then scheduler source.
   */
  public static DaoProvider provide(RoomRepositoryModule instance, DaoProvider roomDatabase,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntityWithParamList(roomDatabase, schedulerProvider));
  }

  /**
   * Resolves both providers on every call, so the module method runs each time.
   */
  @Override
  public DaoProvider get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
