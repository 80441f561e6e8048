package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import app.sync.LibraryRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a LibraryRepository. The module method called is provideAttachmentRepository, so that is
 * where its construction lives.
 */
public final class EntityWithParamGroupFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamGroupFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamGroupFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamGroupFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  /**
   * Takes the database and the scheduler source in that order, matching the module method's
   * parameters.
   */
  public static LibraryRepository provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentRepository(roomDatabase, schedulerProvider));
  }

  /**
   * Builds a new result per call. Nothing is stored between calls.
   */
  @Override
  public LibraryRepository get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
