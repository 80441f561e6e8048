/*
 * Builds SearchResultViewHolder rows via AutoFactory. The constructor stores providers for an
 * ItemClickListener and an EventTimeRangeFormatter. Each createRow call draws fresh values from
 * both, checks them and the view arguments for null, and passes them all to the holder.
 */
package app.search2;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class ListHolderFactory implements AutoFactory {
  private final Provider<ItemClickListener> presenterProvider;

  private final Provider<EventTimeRangeFormatter> listenerProvider;

  public ListHolderFactory(Provider<ItemClickListener> presenterProvider,
      Provider<EventTimeRangeFormatter> listenerProvider) {
    this.presenterProvider = (Provider<ItemClickListener>) requireNonNull(presenterProvider, 1);
    // Both providers are checked once here, so a null provider fails at construction rather than
    // when the first row is built.
    this.listenerProvider = (Provider<EventTimeRangeFormatter>) requireNonNull(listenerProvider, 2);
  }

  private static Object requireNonNull(Object object, int index) {
    if (object == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + index);
    }
    return object;
  }

  public SearchResultViewHolder createRow(int viewType, LayoutInflater inflater, ViewGroup parent) {
    // A null value from either provider surfaces at row creation as a NullPointerException with
    // index 4 or 5, not at construction.
    return new SearchResultViewHolder(viewType, (LayoutInflater) requireNonNull(inflater, 2), (ViewGroup) requireNonNull(parent, 3), (ItemClickListener) requireNonNull(presenterProvider.get(), 4), (EventTimeRangeFormatter) requireNonNull(listenerProvider.get(), 5));
  }

  @Override
  public SearchResultViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
    return this.createRow(viewType, inflater, parent);
  }
}
