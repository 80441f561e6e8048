package cybevel;

import javax.inject.Provider;

import dagger.internal.Factory;
import di.SingletonProvider;
import keys.AppKeyProvider;

/**
 * Creates a ViewFactoryI0 per get(). The key provider is wrapped with SingletonProvider.wrap
 * before it is handed on.
 */
public final class ViewFactoryProviderJ0 implements Factory<ViewFactoryI0> {
  private final Provider<AppKeyProvider> appKeyProvider;

  public ViewFactoryProviderJ0(final Provider<AppKeyProvider> appKeyProvider) {
    this.appKeyProvider = appKeyProvider;
  }

  public static ViewFactoryProviderJ0 create(final Provider<AppKeyProvider> appKeyProvider) {
    return new ViewFactoryProviderJ0(appKeyProvider);
  }

  public static ViewFactoryI0 newInstance(final Provider<AppKeyProvider> appKeyProvider) {
    return new ViewFactoryI0(appKeyProvider);
  }

  @Override
  public ViewFactoryI0 get() {
    return newInstance(SingletonProvider.wrap(appKeyProvider));
  }
}
