package timer;

import dagger.internal.Factory;

/**
 * Graph-only: builds a new Ticker on every get().
 */
public final class Ticker_Factory implements Factory<Ticker> {
    @Override
    public Ticker get() {
        return new Ticker();
    }

    public static Ticker_Factory create() {
        return new Ticker_Factory();
    }
}
