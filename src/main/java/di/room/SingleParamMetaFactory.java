/*
 * Exposes RoomRepositoryModule.provideRoomRepository as a Factory of RoomRepository built from one
 * Deferred. The constructor only stores the module and the provider; get() resolves the provider
 * and passes its value to the static provide, which checks the module result for null.
 */
package di.room;

import kotlinx.coroutines.Deferred;
import app.sync.RoomRepository;
import ch.velsator.boardroom.repository.room.RoomRepositoryModule;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleParamMetaFactory implements Factory {
  private final RoomRepositoryModule module;

  private final Provider<Deferred> roomDatabaseProvider;

  public SingleParamMetaFactory(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    this.module = module;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static SingleParamMetaFactory create(RoomRepositoryModule module,
      Provider<Deferred> roomDatabaseProvider) {
    return new SingleParamMetaFactory(module, roomDatabaseProvider);
  }

  public static RoomRepository provide(RoomRepositoryModule instance, Deferred roomDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomRepository(roomDatabase));
  }

  @Override
  public RoomRepository get() {
    // No caching: each get() makes a new module call.
    return provide(module, roomDatabaseProvider.get());
  }
}
