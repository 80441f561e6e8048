/*
 * Supplies an EncryptionKeyRepository from RoomRepositoryModule.provideEncryptionKeyRepository
 * using a single Deferred; get() resolves that one provider and delegates to the static provide,
 * and no result is cached between calls.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.data.EncryptionKeyRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an EncryptionKeyRepository built by the module from a single Deferred. No scheduler
 * source is involved.
 */
public final class SingleParamCacheFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  /**
   * Stores both arguments without calling the provider.
   */
  public SingleParamCacheFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static SingleParamCacheFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    return new SingleParamCacheFactory(module, roomDatabaseProvider);
  }

  public static EncryptionKeyRepository provide(RoomRepositoryModule instance,
      Deferred roomDatabase) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionKeyRepository(roomDatabase));
  }

  @Override
  public EncryptionKeyRepository get() {
    return provide(module, roomDatabaseProvider.get());
  }
}
