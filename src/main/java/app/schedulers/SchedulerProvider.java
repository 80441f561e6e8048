package app.schedulers;

import Dj.G_2;
import Dj.H0_2;

/**
 * The main-thread getter returns a different type than computation and io.
 */
public interface SchedulerProvider {
    G_2 getComputation();

    G_2 getIo();

    H0_2 getMainThread();
}
