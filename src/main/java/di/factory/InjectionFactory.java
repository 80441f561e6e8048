package di.factory;

import app.state2.FlowStateStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class InjectionFactory implements Factory {
    private final Provider flowStateStoreProvider;

    public InjectionFactory(Provider flowStateStoreProvider) {
        this.flowStateStoreProvider = flowStateStoreProvider;
    }

    @Override
    public SyncModels get() {
        // Each call asks the provider again and builds a fresh SyncModels; nothing is cached here.
        return newInstance((FlowStateStore) this.flowStateStoreProvider.get());
    }

    public static InjectionFactory create(Provider flowStateStoreProvider) {
        return new InjectionFactory(flowStateStoreProvider);
    }

    /**
     * Lets callers that already hold a FlowStateStore skip the provider.
     */
    public static SyncModels newInstance(FlowStateStore flowStateStore) {
        return new SyncModels(flowStateStore);
    }
}
