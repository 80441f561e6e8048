/*
 * Gets Android Resources for an App through SyncModels.provideResources, as a Dagger factory whose
 * get reads the App from its provider on each call.
 */
package app.data.cache;

import android.content.res.Resources;

import ch.velsator.boardroom.core.App;

import javax.inject.Provider;

public final class ResourcesFactory implements dagger.internal.Factory<Resources> {
  private final Provider<App> appProvider;

  public ResourcesFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static ResourcesFactory create(Provider<App> appProvider) {
    return new ResourcesFactory(appProvider);
  }

  public static Resources provideResources(App app) {
    // A null Resources result throws here instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideResources(app));
  }

  @Override
  public Resources get() {
    return provideResources(appProvider.get());
  }
}
