package videocallstate;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new CallStatusReader on every get() from the current values of its providers.
 */
public final class CallStatusReader_Factory implements Factory<CallStatusReader> {
    private final Provider callStateProvider;

    public CallStatusReader_Factory(Provider callStateProvider) {
        this.callStateProvider = callStateProvider;
    }

    @Override
    public CallStatusReader get() {
        return new CallStatusReader(callStateProvider.get());
    }

    public static CallStatusReader_Factory create(Provider callStateProvider) {
        return new CallStatusReader_Factory(callStateProvider);
    }
}
