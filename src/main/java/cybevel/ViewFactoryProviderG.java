package cybevel;

import javax.inject.Provider;

import dagger.internal.Factory;
import di.SingletonProvider;
import keys.AppKeyProvider;

/**
 * Creates a ViewFactoryF per get(). The key provider is passed through SingletonProvider.wrap
 * before it is handed on.
 */
public final class ViewFactoryProviderG implements Factory<ViewFactoryF> {
  private final Provider<AppKeyProvider> appKeyProvider;

  public ViewFactoryProviderG(final Provider<AppKeyProvider> appKeyProvider) {
    this.appKeyProvider = appKeyProvider;
  }

  public static ViewFactoryProviderG create(final Provider<AppKeyProvider> appKeyProvider) {
    return new ViewFactoryProviderG(appKeyProvider);
  }

  public static ViewFactoryF newInstance(final Provider<AppKeyProvider> appKeyProvider) {
    return new ViewFactoryF(appKeyProvider);
  }

  @Override
  public ViewFactoryF get() {
    return newInstance(SingletonProvider.wrap(appKeyProvider));
  }
}
