/*
 * Dagger wiring for ForegroundTracker: create() gives the graph this factory, and both get() and
 * newInstance() call the no-argument constructor, so each call yields a separate tracker.
 */
package app.lifecycle;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ForegroundTracker on each get(); it takes nothing.
 */
public final class ForegroundTracker_Factory implements Factory {
    @Override
    public app.lifecycle.ForegroundTracker get() {
        return newInstance();
    }

    public static ForegroundTracker_Factory create() {
        return new ForegroundTracker_Factory();
    }

    public static app.lifecycle.ForegroundTracker newInstance() {
        return new app.lifecycle.ForegroundTracker();
    }
}
