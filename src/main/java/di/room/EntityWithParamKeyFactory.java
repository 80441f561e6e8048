/*
 * Serves the Deferred built by RoomRepositoryModule.provideRoomDao. get() is the only path that
 * resolves dependencies: it calls the database provider, then the scheduler provider, and feeds
 * both through the static provide with the stored module. No value is kept between calls, so each
 * get() yields whatever the module method returns at that moment.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a Deferred through provideRoomDao from a database and a scheduler source.
 */
public final class EntityWithParamKeyFactory implements Factory {
  /**
   * Module whose provideRoomDao does the construction; it is not checked on the way in, so if it
   * is null, get() fails with a NullPointerException at the module call.
   */
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamKeyFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamKeyFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamKeyFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  /**
   * Database first, then scheduler source, as the module method expects. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static Deferred provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDao(roomDatabase, schedulerProvider));
  }

  @Override
  public Deferred get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
