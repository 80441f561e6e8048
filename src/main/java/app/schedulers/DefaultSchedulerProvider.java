package app.schedulers;

import Dj.G_2;
import Dj.H0_2;
import Dj.Z_2;

/**
 * A single shared instance; the private constructor blocks any other.
 */
public final class DefaultSchedulerProvider implements SchedulerProvider {
    public static final DefaultSchedulerProvider INSTANCE = new DefaultSchedulerProvider();

    private DefaultSchedulerProvider() {
    }

    /**
     * Each getter delegates on every call and caches nothing here.
     */
    @Override
    public H0_2 getMainThread() {
        return Z_2.c();
    }

    @Override
    public G_2 getIo() {
        return Z_2.b();
    }

    @Override
    public G_2 getComputation() {
        return Z_2.a();
    }
}
