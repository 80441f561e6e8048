/*
 * Creates FeedbackTailViewHolder instances through AutoFactory, with createHolder delegating to
 * createViewHolder. Each call null-checks the inflater and parent, then resolves four providers
 * left to right: image loader, lifecycle, scheduler and a Lazy FeedbackDelegate. Nothing resolved
 * is stored, so every holder gets whatever the providers return at that call.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import app.schedulers.SchedulerProvider;
import app.ui3.SyncedImageLoader;
import app.viewmodel.HasLifecycle;
import dagger.Lazy;
import welrozo.FeedbackDelegate;

public final class ViewFactoryT implements AutoFactory {
  private final Provider<SyncedImageLoader> syncedImageLoaderProvider;

  private final Provider<HasLifecycle> lifecycleProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Yields Lazy wrappers, so a holder receives deferred access to the FeedbackDelegate rather than
   * the delegate itself.
   */
  private final Provider<Lazy<FeedbackDelegate>> appKeyProvider;

  public ViewFactoryT(final Provider<SyncedImageLoader> syncedImageLoaderProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider,
      final Provider<Lazy<FeedbackDelegate>> appKeyProvider) {
    this.syncedImageLoaderProvider = checkNotNull(syncedImageLoaderProvider, 1);
    this.lifecycleProvider = checkNotNull(lifecycleProvider, 2);
    this.schedulerProvider = checkNotNull(schedulerProvider, 3);
    this.appKeyProvider = checkNotNull(appKeyProvider, 4);
  }

  /**
   * Constructor indexes 1 to 4 name the providers in field order. In createViewHolder, 2 and 3 are
   * the inflater and parent and 4 to 7 the resolved loader, lifecycle, scheduler and Lazy, so an
   * index must be read together with the method that threw.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  public FeedbackTailViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return new FeedbackTailViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3),
    checkNotNull(syncedImageLoaderProvider.get(), 4),
    checkNotNull(lifecycleProvider.get(), 5),
    checkNotNull(schedulerProvider.get(), 6),
    checkNotNull(appKeyProvider.get(), 7));
  }

  @Override
  public FeedbackTailViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
