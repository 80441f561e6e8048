/*
 * Dagger factory producing UiStateHandler instances from a FlowStateStore provider. The
 * constructor and create only keep the provider without resolving it. get resolves it and hands
 * the store to newInstance, which callers that already hold a FlowStateStore can also call
 * directly.
 */
package di.factory;

import app.state2.FlowStateStore;
import ui.UiStateHandler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class InjectionFactory implements Factory {
    private final Provider flowStateStoreProvider;

    public InjectionFactory(Provider flowStateStoreProvider) {
        this.flowStateStoreProvider = flowStateStoreProvider;
    }

    @Override
    public UiStateHandler get() {
        // Each call asks the provider again and builds a fresh UiStateHandler; nothing is cached here.
        return newInstance((FlowStateStore) this.flowStateStoreProvider.get());
    }

    public static InjectionFactory create(Provider flowStateStoreProvider) {
        return new InjectionFactory(flowStateStoreProvider);
    }

    public static UiStateHandler newInstance(FlowStateStore flowStateStore) {
        return new UiStateHandler(flowStateStore);
    }
}
