/*
 * Supplies LoggedInChecker instances to the dependency graph: create stores one raw provider,
 * get() reads it and hands the cast value to newInstance, which alone calls the constructor.
 */
package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LoggedInChecker from its provider; each get() asks them again for a new one.
 */
public final class LoggedInChecker_Factory implements Factory {
    private final Provider authStatusRepositoryProvider;

    public LoggedInChecker_Factory(Provider authStatusRepositoryProvider) {
        this.authStatusRepositoryProvider = authStatusRepositoryProvider;
    }

    @Override
    public app.auth.LoggedInChecker get() {
        // The raw provider forces this cast; a value that is not an app.auth.Repository throws
        // ClassCastException here.
        return newInstance((app.auth.Repository) authStatusRepositoryProvider.get());
    }

    public static LoggedInChecker_Factory create(Provider authStatusRepositoryProvider) {
        return new LoggedInChecker_Factory(authStatusRepositoryProvider);
    }

    public static app.auth.LoggedInChecker newInstance(app.auth.Repository authStatusRepository) {
        return new app.auth.LoggedInChecker(authStatusRepository);
    }
}
