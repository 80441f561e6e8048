/*
 * Produces FeedbackTextViewHolder instances for the AutoFactory interface, with createHolder
 * delegating to createViewHolder. Each holder receives a Lazy FeedbackDelegate rather than the
 * delegate itself, so the delegate is resolved only when that Lazy's own get() is called.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.Lazy;
import welrozo.FeedbackDelegate;

/**
 * Creates FeedbackTextViewHolder instances and calls the Lazy provider once for each
 * holder built.
 */
public final class ViewFactoryF implements AutoFactory {
  /**
   * Each get() yields a Lazy wrapper. The null check in createViewHolder covers the wrapper, not
   * the delegate it later produces.
   */
  private final Provider<Lazy<FeedbackDelegate>> appKeyProvider;

  public ViewFactoryF(final Provider<Lazy<FeedbackDelegate>> appKeyProvider) {
    this.appKeyProvider = checkNotNull(appKeyProvider, 1);
  }

  /**
   * Index 1 is the constructor provider. Inflater, parent and the provided Lazy are 2 to
   * 4.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  /**
   * The inflater and parent are checked before the provider is called, so a null inflater throws
   * without a Lazy being requested.
   */
  public FeedbackTextViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return new FeedbackTextViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3),
    checkNotNull(appKeyProvider.get(), 4));
  }

  @Override
  public FeedbackTextViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
