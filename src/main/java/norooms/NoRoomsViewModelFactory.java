/*
 * Dagger factory that, on each get(), casts its provider's value to AppWiper and wraps it in a new
 * WiperController through newInstance().
 */
package norooms;

import app.security.AppWiper;
import app.wiper.WiperController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a WiperController from its providers; each get() asks them again for a new one.
 */
public final class NoRoomsViewModelFactory implements Factory {
    private final Provider wiperProvider;

    public NoRoomsViewModelFactory(Provider wiperProvider) {
        this.wiperProvider = wiperProvider;
    }

    @Override
    public WiperController get() {
        return newInstance((AppWiper) wiperProvider.get());
    }

    public static NoRoomsViewModelFactory create(Provider wiperProvider) {
        return new NoRoomsViewModelFactory(wiperProvider);
    }

    /**
     * Builds the controller directly from an AppWiper, with no provider and no cast.
     */
    public static WiperController newInstance(AppWiper wiper) {
        return new WiperController(wiper);
    }
}
