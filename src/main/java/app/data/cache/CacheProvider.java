/*
 * Exposes the threetenbp Clock built by DataModule.INSTANCE as a Dagger factory, and hands out one
 * stateless factory instance from a lazily initialised holder class.
 */
package app.data.cache;

@SuppressWarnings("CanBeFinal")
public final class CacheProvider implements dagger.internal.Factory<org.threeten.bp.Clock> {
    @Override
    public org.threeten.bp.Clock get() {
        return provideCache();
    }

    public static CacheProvider getInstance() {
        return CacheProviderHolder.getInstance();
    }

    /**
     * Runs the module's clock through dagger.internal.Preconditions.checkNotNullFromProvides on every call, and get() delegates here.
     */
    public static org.threeten.bp.Clock provideCache() {
        // A null Clock from the module makes checkNotNullFromProvides throw NullPointerException
        // instead of returning null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideClock());
    }

    /**
     * The holder is initialised on the first getInstance() call, which yields a single lazily
     * created factory.
     */
    private abstract static class CacheProviderHolder {
        private static final CacheProvider INSTANCE = new CacheProvider();

        static CacheProvider getInstance() {
            return INSTANCE;
        }
    }
}
