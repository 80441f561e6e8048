/*
 * Supplies ViewFactoryI0 to the dependency graph. It converts a plain RequestManager provider into
 * one that yields Lazy wrappers, so holders built later receive deferred RequestManager access.
 */
package cybevel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.ProviderOfLazy;
import com.bumptech.glide.RequestManager;

/**
 * Creates a ViewFactoryI0 per get(). The key provider is passed through ProviderOfLazy.create
 * before it is handed on.
 */
public final class ViewFactoryProviderJ0 implements Factory<ViewFactoryI0> {
  private final Provider<RequestManager> appKeyProvider;

  public ViewFactoryProviderJ0(final Provider<RequestManager> appKeyProvider) {
    this.appKeyProvider = appKeyProvider;
  }

  public static ViewFactoryProviderJ0 create(final Provider<RequestManager> appKeyProvider) {
    return new ViewFactoryProviderJ0(appKeyProvider);
  }

  /**
   * Takes the provider already in Lazy form. Callers bypassing get() must wrap a plain provider
   * themselves.
   */
  public static ViewFactoryI0 newInstance(final Provider<Lazy<RequestManager>> appKeyProvider) {
    return new ViewFactoryI0(appKeyProvider);
  }

  @Override
  public ViewFactoryI0 get() {
    return newInstance(ProviderOfLazy.create(appKeyProvider));
  }
}
