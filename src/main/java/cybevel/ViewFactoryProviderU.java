/*
 * Supplies ViewFactoryT to the dependency graph. Four providers are stored as given, with no null
 * checks. get() builds a new ViewFactoryT each time, and that factory calls each provider once for
 * every FeedbackTailViewHolder it builds. A null provider therefore surfaces only when
 * ViewFactoryT's constructor checks it.
 */
package cybevel;

import javax.inject.Provider;

import app.schedulers.SchedulerProvider;
import app.ui3.SyncedImageLoader;
import app.viewmodel.HasLifecycle;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.ProviderOfLazy;
import welrozo.FeedbackDelegate;

/**
 * Creates a ViewFactoryT per get(). The providers are passed on unresolved, and only the key
 * provider goes through ProviderOfLazy.create.
 */
public final class ViewFactoryProviderU implements Factory<ViewFactoryT> {
  private final Provider<SyncedImageLoader> syncedImageLoaderProvider;

  private final Provider<HasLifecycle> lifecycleProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Last in both this constructor and ViewFactoryT's. Its wrapped form is null-checked there as
   * argument 4.
   */
  private final Provider<FeedbackDelegate> appKeyProvider;

  public ViewFactoryProviderU(final Provider<SyncedImageLoader> syncedImageLoaderProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider,
      final Provider<FeedbackDelegate> appKeyProvider) {
    this.syncedImageLoaderProvider = syncedImageLoaderProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.schedulerProvider = schedulerProvider;
    this.appKeyProvider = appKeyProvider;
  }

  public static ViewFactoryProviderU create(
      final Provider<SyncedImageLoader> syncedImageLoaderProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider,
      final Provider<FeedbackDelegate> appKeyProvider) {
    return new ViewFactoryProviderU(syncedImageLoaderProvider, lifecycleProvider, schedulerProvider, appKeyProvider);
  }

  /**
   * Positional parameters must follow ViewFactoryT's order: image loader, lifecycle, scheduler,
   * then the Lazy delegate provider. Swapping the first three would not compile, since their types
   * differ.
   */
  public static ViewFactoryT newInstance(final Provider<SyncedImageLoader> syncedImageLoaderProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider,
      final Provider<Lazy<FeedbackDelegate>> appKeyProvider) {
    return new ViewFactoryT(syncedImageLoaderProvider, lifecycleProvider, schedulerProvider, appKeyProvider);
  }

  @Override
  public ViewFactoryT get() {
    // Wraps only the last provider, after the three that are passed straight through.
    return newInstance(syncedImageLoaderProvider, lifecycleProvider, schedulerProvider, ProviderOfLazy.create(appKeyProvider));
  }
}
