/*
 * Supplies a UserRepository from RoomRepositoryModule.provideUserRepository given one Deferred.
 * Both fields are final and set in the constructor. get() reads the provider and forwards its
 * value through the static provide, where a null module result raises a NullPointerException.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.sync.UserRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleParamValueFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  public SingleParamValueFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static SingleParamValueFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    return new SingleParamValueFactory(module, roomDatabaseProvider);
  }

  public static UserRepository provide(RoomRepositoryModule instance, Deferred roomDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(roomDatabase));
  }

  @Override
  public UserRepository get() {
    // Runs the module method on every call; nothing here keeps the result.
    return provide(module, roomDatabaseProvider.get());
  }
}
