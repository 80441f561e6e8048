/*
 * Produces ExpandableChevronViewHolder instances for AutoFactory, with createHolder delegating to
 * createViewHolder. The inflater and parent are null-checked before the provider is called, so a
 * bad argument throws without requesting an ItemGroup.
 */
package cybevel;

import app.list.decor.ItemGroup;
import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

/**
 * Creates ExpandableChevronViewHolder instances and calls the ItemGroup provider once for each holder
 * built.
 */
public final class ViewFactoryR0 implements AutoFactory {
  private final Provider<ItemGroup> itemGroupProvider;

  public ViewFactoryR0(final Provider<ItemGroup> itemGroupProvider) {
    this.itemGroupProvider = checkNotNull(itemGroupProvider, 1);
  }

  /**
   * Index 1 is the constructor provider. In createViewHolder, 2 and 3 are the inflater and parent
   * and 4 is the ItemGroup the provider returns.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  public ExpandableChevronViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return new ExpandableChevronViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3),
    checkNotNull(itemGroupProvider.get(), 4));
  }

  @Override
  public ExpandableChevronViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
