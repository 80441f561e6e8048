/*
 * Turns three providers into a LibraryRepository by way of the module's
 * provideAttachmentRepository. get() resolves the database, scheduler and ApiService providers in
 * that order, then delegates to the static provide, which a caller with ready instances can also
 * use directly. Nothing is cached, so every get() call runs the module method anew.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.auth.ApiService;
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

  /**
   * Supplies the ApiService given to the module method as its third argument.
   */
  private final Provider<ApiService> setupRepositoryProvider;

  public EntityWithParamGroupFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ApiService> setupRepositoryProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.setupRepositoryProvider = setupRepositoryProvider;
  }

  /**
   * Forwards to the constructor; both keep the provider references without calling them, so no
   * dependency is resolved until get() runs.
   */
  public static EntityWithParamGroupFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ApiService> setupRepositoryProvider) {
    return new EntityWithParamGroupFactory(module, roomDatabaseProvider, schedulerProvider, setupRepositoryProvider);
  }

  /**
   * Takes the database, the scheduler source and the user's set-up in that order, matching the
   * module method's parameters.
   */
  public static LibraryRepository provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider, ApiService setupRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentRepository(roomDatabase, schedulerProvider, setupRepository));
  }

  @Override
  public LibraryRepository get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get(), setupRepositoryProvider.get());
  }
}
