/*
 * Yields a MemberRepository by calling RoomRepositoryModule.provideMemberRepository with a
 * database value and a scheduler source. The constructor just stores the module and both
 * providers; get() resolves them in parameter order and delegates to the static provide. Callers
 * that already hold the instances can call provide directly and skip the providers.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import app.sync.MemberRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a MemberRepository from provideMemberRepository, built from a Deferred and a
 * SchedulerProvider.
 */
public final class EntityWithParamTagFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamTagFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamTagFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamTagFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  public static MemberRepository provide(RoomRepositoryModule instance, Deferred roomDatabase,
      SchedulerProvider schedulerProvider) {
    // The module's result is checked by checkNotNullFromProvides, so a null return surfaces as a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberRepository(roomDatabase, schedulerProvider));
  }

  /**
   * No caching: each call invokes the module again.
   */
  @Override
  public MemberRepository get() {
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
