/*
 * Creates MembersViewHolder instances through AutoFactory. Both the ItemGroup and FactoryAdapter
 * providers are called anew for each holder.
 */
package cybevel;

import app.list.decor.FactoryAdapter;
import app.list.decor.ItemGroup;
import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class ViewFactoryC0 implements AutoFactory {
  private final Provider<ItemGroup> itemGroupProvider;

  private final Provider<FactoryAdapter> factoryAdapterProvider;

  public ViewFactoryC0(
      final Provider<ItemGroup> itemGroupProvider,
      final Provider<FactoryAdapter> factoryAdapterProvider) {
    this.itemGroupProvider = checkNotNull(itemGroupProvider, 1);
    this.factoryAdapterProvider = checkNotNull(factoryAdapterProvider, 2);
  }

  /**
   * In the constructor, 1 and 2 are the ItemGroup and FactoryAdapter providers. In
   * createViewHolder, 2 to 5 are the inflater, parent, provided ItemGroup and provided
   * FactoryAdapter.
   */
  private static <T> T checkNotNull(final T reference, final int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }

  public MembersViewHolder createViewHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    // Arguments are evaluated left to right, so a null inflater or parent throws before either
    // provider is called. The ItemGroup is then resolved before the FactoryAdapter.
    return new MembersViewHolder(viewType,
    checkNotNull(inflater, 2),
    checkNotNull(parent, 3),
    checkNotNull(itemGroupProvider.get(), 4),
    checkNotNull(factoryAdapterProvider.get(), 5));
  }

  @Override
  public MembersViewHolder createHolder(final int viewType, final LayoutInflater inflater, final ViewGroup parent) {
    return createViewHolder(viewType, inflater, parent);
  }
}
