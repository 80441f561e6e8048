/*
 * Wires RoomRepositoryModule.provideFeatureFlipperRepository into the Factory interface. An
 * instance keeps the module plus two providers, and each get() calls get() on both providers and
 * hands the values to the static provide. No result is cached here, so repeated get() calls invoke
 * the module method again each time; any reuse has to come from the providers or the module
 * itself.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import app.sync.FeatureFlipperRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a FeatureFlipperRepository from provideFeatureFlipperRepository, built from a Deferred
 * and a SchedulerProvider.
 */
public final class EntityWithParamDetailFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EntityWithParamDetailFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EntityWithParamDetailFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new EntityWithParamDetailFactory(module, roomDatabaseProvider, schedulerProvider);
  }

  public static FeatureFlipperRepository provide(RoomRepositoryModule instance,
      Deferred roomDatabase, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlipperRepository(roomDatabase, schedulerProvider));
  }

  @Override
  public FeatureFlipperRepository get() {
    // Java evaluates arguments left to right, so the database provider is queried before the
    // scheduler provider, and a provider with side effects sees that order.
    return provide(module, roomDatabaseProvider.get(), schedulerProvider.get());
  }
}
