/*
 * Factory for ViewFactoryR0. It stores the ItemGroup provider and passes it unresolved to a new
 * ViewFactoryR0 on each get(), so every ViewFactoryR0 pulls ItemGroup values per holder.
 */
package cybevel;

import app.list.decor.ItemGroup;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactoryProviderS0 implements Factory<ViewFactoryR0> {
  private final Provider<ItemGroup> itemGroupProvider;

  public ViewFactoryProviderS0(final Provider<ItemGroup> itemGroupProvider) {
    this.itemGroupProvider = itemGroupProvider;
  }

  public static ViewFactoryProviderS0 create(final Provider<ItemGroup> itemGroupProvider) {
    return new ViewFactoryProviderS0(itemGroupProvider);
  }

  public static ViewFactoryR0 newInstance(final Provider<ItemGroup> itemGroupProvider) {
    return new ViewFactoryR0(itemGroupProvider);
  }

  @Override
  public ViewFactoryR0 get() {
    return newInstance(itemGroupProvider);
  }
}
