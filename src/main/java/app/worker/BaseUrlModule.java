/*
 * Dagger factory that serves WorkerModule.provideBaseUrl as a Provider<String>; since that method
 * draws a new random UUID on each call, two get() calls here return different strings.
 */
package app.worker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out WorkerModule.provideBaseUrl; each get() asks the module again.
 */
public final class BaseUrlModule implements Factory<String> {
    private final WorkerModule module;

    public BaseUrlModule(WorkerModule module) {
        this.module = module;
    }

    public static BaseUrlModule provideBaseUrl(WorkerModule module) {
        return new BaseUrlModule(module);
    }

    @Override
    public String get() {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideBaseUrl());
    }
}
