/*
 * Supplies ViewFactoryF to the dependency graph. It turns a plain FeedbackDelegate provider into a
 * provider of Lazy values, which the view factory hands to each holder.
 */
package cybevel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.ProviderOfLazy;
import welrozo.FeedbackDelegate;

/**
 * Creates a ViewFactoryF per get(). The key provider is passed through ProviderOfLazy.create
 * before it is handed on.
 */
public final class ViewFactoryProviderG implements Factory<ViewFactoryF> {
  private final Provider<FeedbackDelegate> appKeyProvider;

  public ViewFactoryProviderG(final Provider<FeedbackDelegate> appKeyProvider) {
    this.appKeyProvider = appKeyProvider;
  }

  public static ViewFactoryProviderG create(final Provider<FeedbackDelegate> appKeyProvider) {
    return new ViewFactoryProviderG(appKeyProvider);
  }

  /**
   * Expects the provider already wrapped in Lazy form, so a direct caller must do the wrapping
   * that get() does.
   */
  public static ViewFactoryF newInstance(final Provider<Lazy<FeedbackDelegate>> appKeyProvider) {
    return new ViewFactoryF(appKeyProvider);
  }

  @Override
  public ViewFactoryF get() {
    return newInstance(ProviderOfLazy.create(appKeyProvider));
  }
}
