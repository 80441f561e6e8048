/*
 * Creates HighlightedItemViewHolder instances through AutoFactory with no injected dependencies.
 * createHolder forwards to createViewHolder, which passes viewType through and null-checks only
 * the inflater and parent.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ViewFactoryZ implements AutoFactory {
  public ViewFactoryZ() {
  }

  /**
   * Only indexes 2, the inflater, and 3, the parent, are checked, since the constructor takes no
   * arguments.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  public HighlightedItemViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return new HighlightedItemViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3));
  }

  @Override
  public HighlightedItemViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
