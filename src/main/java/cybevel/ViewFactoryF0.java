/*
 * Creates MeetingDurationViewHolder instances through AutoFactory. createHolder forwards to
 * createViewHolder, which null-checks the inflater and parent and gives each holder the
 * AgendaItemFormatter the provider returns at that call.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class ViewFactoryF0 implements AutoFactory {
  private final Provider<AgendaItemFormatter> agendaItemFormatterProvider;

  public ViewFactoryF0(final Provider<AgendaItemFormatter> agendaItemFormatterProvider) {
    this.agendaItemFormatterProvider = checkNotNull(agendaItemFormatterProvider, 1);
  }

  /**
   * Throws NullPointerException carrying argumentIndex. Index 1 is the constructor provider; in
   * createViewHolder, 2 and 3 are the inflater and parent and 4 is the provided formatter.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  public MeetingDurationViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return new MeetingDurationViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3),
    checkNotNull(agendaItemFormatterProvider.get(), 4));
  }

  @Override
  public MeetingDurationViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
