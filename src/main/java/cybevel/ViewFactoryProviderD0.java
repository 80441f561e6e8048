/*
 * Factory for ViewFactoryC0. It keeps the ItemGroup and FactoryAdapter providers and builds a new
 * ViewFactoryC0 around them on each get(), without resolving either. The providers are called
 * later, once for each view holder created.
 */
package cybevel;

import app.list.decor.FactoryAdapter;
import app.list.decor.ItemGroup;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactoryProviderD0 implements Factory<ViewFactoryC0> {
  private final Provider<ItemGroup> itemGroupProvider;

  private final Provider<FactoryAdapter> factoryAdapterProvider;

  public ViewFactoryProviderD0(final Provider<ItemGroup> itemGroupProvider,
      final Provider<FactoryAdapter> factoryAdapterProvider) {
    this.itemGroupProvider = itemGroupProvider;
    this.factoryAdapterProvider = factoryAdapterProvider;
  }

  public static ViewFactoryProviderD0 create(final Provider<ItemGroup> itemGroupProvider,
      final Provider<FactoryAdapter> factoryAdapterProvider) {
    return new ViewFactoryProviderD0(itemGroupProvider, factoryAdapterProvider);
  }

  /**
   * The argument order, ItemGroup then FactoryAdapter, must match ViewFactoryC0's constructor.
   * Null providers are rejected there, not here.
   */
  public static ViewFactoryC0 newInstance(final Provider<ItemGroup> itemGroupProvider,
      final Provider<FactoryAdapter> factoryAdapterProvider) {
    return new ViewFactoryC0(itemGroupProvider, factoryAdapterProvider);
  }

  @Override
  public ViewFactoryC0 get() {
    return newInstance(itemGroupProvider, factoryAdapterProvider);
  }
}
