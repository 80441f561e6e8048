/*
 * Injection factory that supplies PageViewFactory objects. The single provider instance is created
 * lazily, on the first getInstance call, through the holder class, while get returns a new
 * PageViewFactory on every call.
 */
package app.ui.holders;

import dagger.internal.Factory;

public final class PageViewFactoryProvider implements Factory {

    private static abstract class SingletonHolder {
        private static final PageViewFactoryProvider instance = new PageViewFactoryProvider();

        static PageViewFactoryProvider getInstance() {
            return instance;
        }
    }

    public static PageViewFactoryProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static PageViewFactory newInstance() {
        return new PageViewFactory();
    }

    @Override
    public PageViewFactory get() {
        return newInstance();
    }
}
