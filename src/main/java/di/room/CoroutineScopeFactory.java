/*
 * Adapts the module's provideCoroutineScope, which takes no arguments, into a Dagger factory.
 * get() delegates to the static provide, which rejects a null result.
 */
package di.room;

import ch.velsator.boardroom.repository.room.RoomRepositoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Supplies an CompletableDeferred from the module; it has no other dependency.
 */
public final class CoroutineScopeFactory implements Factory<CompletableDeferred> {
    private final RoomRepositoryModule module;

    public CoroutineScopeFactory(RoomRepositoryModule module) {
        this.module = module;
    }

    public static CoroutineScopeFactory create(RoomRepositoryModule module) {
        return new CoroutineScopeFactory(module);
    }

    public static CompletableDeferred provide(RoomRepositoryModule module) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(
            module.provideCoroutineScope());
    }

    @Override
    public CompletableDeferred get() {
        // Nothing is stored, so every get() calls the module again.
        return provide(module);
    }
}
