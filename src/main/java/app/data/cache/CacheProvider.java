package app.data.cache;

@SuppressWarnings("CanBeFinal")
public final class CacheProvider implements Bg.e_2<zl.a_2> {
    @Override
    public zl.a_2 get() {
        return provideCache();
    }

    /**
     * Returns one shared instance; the holder class creates it on the first call, not when this
     * class loads.
     */
    public static CacheProvider getInstance() {
        return CacheProviderHolder.getInstance();
    }

    /**
     * Runs the module's clock through Bg.i_2.d on every call, and get() delegates here.
     */
    public static zl.a_2 provideCache() {
        return Bg.i_2.d(DataModule.INSTANCE.provideClock());
    }

    private abstract static class CacheProviderHolder {
        private static final CacheProvider INSTANCE = new CacheProvider();

        static CacheProvider getInstance() {
            return INSTANCE;
        }
    }
}
