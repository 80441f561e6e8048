/*
 * get() delegates to the static provideContext(), which calls the module's @Provides method each
 * time. The module returns its stored App, so all calls yield the same object.
 */
package module;

import android.content.Context;

/**
 * Hands out the application context that the module was created with.
 */
public final class AppModule_ProvideContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
