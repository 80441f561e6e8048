/*
 * Dagger Factory for ItemViewFactoryA. It stores the lifecycle and listener Providers unchecked.
 * On each get() it builds a new ItemViewFactoryA that holds the same Providers, and their values
 * are fetched only when a holder is made.
 */
package cybevel;

import app.viewmodel.HasLifecycle;

import javax.inject.Provider;

public final class ItemViewFactoryAFactory implements dagger.internal.Factory {
  private final Provider<HasLifecycle> sessionProvider;

  private final Provider<VoteItemViewHolder.VoteActionListener> listenerProvider;

  public ItemViewFactoryAFactory(
          Provider<HasLifecycle> sessionProvider, Provider<VoteItemViewHolder.VoteActionListener> listenerProvider) {
    this.sessionProvider = sessionProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ItemViewFactoryA get() {
    return newInstance(sessionProvider, listenerProvider);
  }

  /**
   * Same as calling the constructor.
   */
  public static ItemViewFactoryAFactory create(
          Provider<HasLifecycle> sessionProvider, Provider<VoteItemViewHolder.VoteActionListener> listenerProvider) {
    return new ItemViewFactoryAFactory(sessionProvider, listenerProvider);
  }

  /**
   * Builds an ItemViewFactoryA directly; get() goes through here.
   */
  public static ItemViewFactoryA newInstance(
          Provider<HasLifecycle> sessionProvider, Provider<VoteItemViewHolder.VoteActionListener> listenerProvider) {
    return new ItemViewFactoryA(sessionProvider, listenerProvider);
  }
}
