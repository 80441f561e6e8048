package app.list.decor;

import dagger.internal.Factory;

/**
 * Takes no dependencies; every get() builds a new DefaultViewHolderFactory. Raw, like the tree's other
 * generated factories, so the graph's raw map builders accept it.
 */
public final class DefaultViewHolderFactory_Factory implements Factory {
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
