/*
 * Produces an EventListener by passing a SocketConnectionConfig and a SocketPayloadParser to
 * NetworkModule.provideSocketManager. get() reads clientProvider and then storageProvider on each
 * call and routes both through the static provideSyncManager, which rejects a null result.
 */
package app.di.providers;

import javax.inject.Provider;

import app.socket.EventListener;
import app.socket.SocketConnectionConfig;
import app.socket2.SocketPayloadParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncManagerFactory implements Factory {
    private final NetworkModule module;
    /**
     * get() casts this provider's value to SocketConnectionConfig.
     */
    private final Provider clientProvider;
    /**
     * get() casts this provider's value to SocketPayloadParser.
     */
    private final Provider storageProvider;

    public SyncManagerFactory(NetworkModule module, Provider clientProvider, Provider storageProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
    }

    public static SyncManagerFactory create(NetworkModule module, Provider clientProvider, Provider storageProvider) {
        return new SyncManagerFactory(module, clientProvider, storageProvider);
    }

    public static EventListener provideSyncManager(NetworkModule module, SocketConnectionConfig client, SocketPayloadParser storage) {
        // A null from provideSocketManager raises NullPointerException instead of reaching the
        // caller.
        return (EventListener) Preconditions.checkNotNullFromProvides(module.provideSocketManager(client, storage));
    }
    @Override
    public EventListener get() {
        return provideSyncManager(module, (SocketConnectionConfig) clientProvider.get(), (SocketPayloadParser) storageProvider.get());
    }
}
