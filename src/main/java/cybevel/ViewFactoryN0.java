/*
 * Creates PreparednessActionViewHolder instances through AutoFactory. createHolder forwards to
 * createViewHolder, which checks the inflater and parent for null and gives each holder the
 * ItemBinder its provider returns at that moment.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class ViewFactoryN0 implements AutoFactory {
  private final Provider<ItemBinder> itemBinderProvider;

  public ViewFactoryN0(final Provider<ItemBinder> itemBinderProvider) {
    this.itemBinderProvider = checkNotNull(itemBinderProvider, 1);
  }

  /**
   * Throws NullPointerException carrying argumentIndex. Index 1 is the constructor provider; 2 to
   * 4 are the inflater, parent and provided ItemBinder.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  public PreparednessActionViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return new PreparednessActionViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3),
    checkNotNull(itemBinderProvider.get(), 4));
  }

  @Override
  public PreparednessActionViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
