package app.list.decor;

import dagger.internal.Factory;

/**
 * Takes no dependencies; every get() builds a new DefaultViewHolderFactory.
 */
public final class DefaultViewHolderFactory_Factory implements Factory<DefaultViewHolderFactory> {
    @Override
    public DefaultViewHolderFactory get() {
        return newInstance();
    }

    public static DefaultViewHolderFactory_Factory create() {
        return new DefaultViewHolderFactory_Factory();
    }

    public static DefaultViewHolderFactory newInstance() {
        return new DefaultViewHolderFactory();
    }
}
