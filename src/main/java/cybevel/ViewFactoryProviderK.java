/*
 * Supplies ViewFactoryJ to the dependency graph. It stores three providers and builds a new
 * ViewFactoryJ on each get(). That view factory calls these providers once per view holder it
 * creates, so whatever each provider returns per call decides whether holders share instances.
 */
package cybevel;

import javax.inject.Provider;

import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.ProviderOfLazy;
import welrozo.FeedbackDelegate;

/**
 * Creates a ViewFactoryJ per get(). Only the key provider is passed through
 * ProviderOfLazy.create; the lifecycle and scheduler providers go on unchanged and unresolved.
 */
public final class ViewFactoryProviderK implements Factory<ViewFactoryJ> {
  /**
   * Kept in plain form; it becomes a Lazy provider only inside get().
   */
  private final Provider<FeedbackDelegate> appKeyProvider;

  private final Provider<HasLifecycle> lifecycleProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ViewFactoryProviderK(final Provider<FeedbackDelegate> appKeyProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider) {
    this.appKeyProvider = appKeyProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ViewFactoryProviderK create(final Provider<FeedbackDelegate> appKeyProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider) {
    return new ViewFactoryProviderK(appKeyProvider, lifecycleProvider, schedulerProvider);
  }

  /**
   * Parameter order must match ViewFactoryJ's constructor: Lazy delegate provider, lifecycle, then
   * scheduler. ViewFactoryJ null-checks them as arguments 1 to 3.
   */
  public static ViewFactoryJ newInstance(final Provider<Lazy<FeedbackDelegate>> appKeyProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider) {
    return new ViewFactoryJ(appKeyProvider, lifecycleProvider, schedulerProvider);
  }

  @Override
  public ViewFactoryJ get() {
    return newInstance(ProviderOfLazy.create(appKeyProvider), lifecycleProvider, schedulerProvider);
  }
}
