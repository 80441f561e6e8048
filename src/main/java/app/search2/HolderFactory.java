/*
 * Creates SearchQueryViewHolder rows for a list through the AutoFactory interface. createHolder
 * delegates to createRow, which null-checks its inputs and the StringCallback drawn from the
 * stored provider before it builds the holder.
 */
package app.search2;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class HolderFactory implements AutoFactory {
  private final Provider<StringCallback> presenterProvider;

  public HolderFactory(Provider<StringCallback> presenterProvider) {
    this.presenterProvider = (Provider<StringCallback>) requireNonNull(presenterProvider, 1);
  }

  /**
   * Throws a NullPointerException naming the argument index. The provider is index 1, the row
   * arguments use 2 to 4, and viewType, an int, is never checked.
   */
  private static Object requireNonNull(Object object, int index) {
    if (object == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + index);
    }
    return object;
  }

  public SearchQueryViewHolder createRow(int viewType, LayoutInflater inflater, ViewGroup parent) {
    return new SearchQueryViewHolder(viewType, (LayoutInflater) requireNonNull(inflater, 2), (ViewGroup) requireNonNull(parent, 3), (StringCallback) requireNonNull(presenterProvider.get(), 4));
  }

  @Override
  public SearchQueryViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
    return this.createRow(viewType, inflater, parent);
  }
}
