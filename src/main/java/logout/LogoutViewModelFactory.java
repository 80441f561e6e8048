package logout;

import app.security.AppWiper;
import app.wipe.WipeController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a WipeController from its providers; each get() asks them again for a new one.
 */
public final class LogoutViewModelFactory implements Factory {
    private final Provider wiperProvider;

    public LogoutViewModelFactory(Provider wiperProvider) {
        this.wiperProvider = wiperProvider;
    }

    @Override
    public WipeController get() {
        return newInstance((AppWiper) wiperProvider.get());
    }

    public static LogoutViewModelFactory create(Provider wiperProvider) {
        return new LogoutViewModelFactory(wiperProvider);
    }

    public static WipeController newInstance(AppWiper wiper) {
        return new WipeController(wiper);
    }
}
