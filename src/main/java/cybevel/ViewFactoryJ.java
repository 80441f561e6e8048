/*
 * Creates FeedbackStateViewHolder instances through AutoFactory. Every createHolder call goes to
 * createViewHolder, which null-checks the inflater and parent. It then resolves three providers in
 * a fixed order: a Lazy FeedbackDelegate, a HasLifecycle and a SchedulerProvider. No resolved
 * value is kept between calls.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;
import dagger.Lazy;
import welrozo.FeedbackDelegate;

public final class ViewFactoryJ implements AutoFactory {
  /**
   * Each get() yields a Lazy, so the FeedbackDelegate itself stays unresolved when a holder is
   * built.
   */
  private final Provider<Lazy<FeedbackDelegate>> appKeyProvider;

  private final Provider<HasLifecycle> lifecycleProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ViewFactoryJ(final Provider<Lazy<FeedbackDelegate>> appKeyProvider,
      final Provider<HasLifecycle> lifecycleProvider,
      final Provider<SchedulerProvider> schedulerProvider) {
    this.appKeyProvider = checkNotNull(appKeyProvider, 1);
    this.lifecycleProvider = checkNotNull(lifecycleProvider, 2);
    this.schedulerProvider = checkNotNull(schedulerProvider, 3);
  }

  /**
   * Constructor indexes 1 to 3 name the three providers. In createViewHolder, 2 and 3 are the
   * inflater and parent, and 4 to 6 are the resolved Lazy, lifecycle and scheduler.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  public FeedbackStateViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return new FeedbackStateViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3),
    checkNotNull(appKeyProvider.get(), 4),
    checkNotNull(lifecycleProvider.get(), 5),
    checkNotNull(schedulerProvider.get(), 6));
  }

  @Override
  public FeedbackStateViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
