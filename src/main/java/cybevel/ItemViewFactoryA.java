/*
 * Builds VoteItemViewHolder rows through AutoFactory from a lifecycle owner and a
 * VoteItemViewHolder.VoteActionListener. Both are taken from their Providers on every holder
 * request.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import app.viewmodel.HasLifecycle;

public final class ItemViewFactoryA implements AutoFactory {

  private final Provider<HasLifecycle> sessionProvider;
  private final Provider<VoteItemViewHolder.VoteActionListener> listenerProvider;

  public ItemViewFactoryA(Provider<HasLifecycle> sessionProvider, Provider<VoteItemViewHolder.VoteActionListener> listenerProvider) {
    // Null checks use indices 1 and 2 in parameter order. Index 2 also marks the inflater in
    // createItemView, so the stack trace, not the index alone, shows which check failed.
    this.sessionProvider = checkNotNull(sessionProvider, 1);
    this.listenerProvider = checkNotNull(listenerProvider, 2);
  }

  @Override
  public VoteItemViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // Delegates, so callers typed to AutoFactory and callers of createItemView get the same
    // holder.
    return createItemView(j, layoutInflater, viewGroup);
  }
  public VoteItemViewHolder createItemView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // The lifecycle owner is resolved and checked (4) before the listener (5); if the lifecycle is
    // null, the listener Provider is never called.
    return (
        new VoteItemViewHolder(
            i,
            checkNotNull(layoutInflater, 2),
            checkNotNull(viewGroup, 3),
            checkNotNull(sessionProvider.get(), 4),
            checkNotNull(listenerProvider.get(), 5)
        )
    );
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                      + argumentIndex);
    }
    return reference;
  }
}
