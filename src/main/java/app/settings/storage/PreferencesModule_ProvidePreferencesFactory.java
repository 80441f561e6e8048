/*
 * Wraps PreferencesModule.providePreferences as a Dagger factory. get() resolves an App from
 * appProvider and hands it, with the stored module, to the static providePreferences. That method
 * returns whatever SharedPreferences the module builds.
 */
package app.settings.storage;

import android.content.SharedPreferences;
import ch.velsator.boardroom.core.App;
import javax.inject.Provider;

/**
 * Hands out the app's private "boardroom" preferences through the module; each get() asks the
 * module again.
 */
public final class PreferencesModule_ProvidePreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<App> appProvider;

  public PreferencesModule_ProvidePreferencesFactory(PreferencesModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static PreferencesModule_ProvidePreferencesFactory create(PreferencesModule module, Provider<App> appProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(module, appProvider);
  }

  public static SharedPreferences providePreferences(PreferencesModule instance, App app) {
    // checkNotNullFromProvides throws instead of returning when the module's provides method
    // yields null, so get() never hands out a null SharedPreferences.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePreferences(app));
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, appProvider.get());
  }
}
