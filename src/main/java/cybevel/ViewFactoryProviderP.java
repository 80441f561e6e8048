/*
 * Factory for ViewFactoryO. It stores the ItemGroup provider and passes it unresolved to a new
 * ViewFactoryO on each get(); the ViewFactoryO constructor performs the null check.
 */
package cybevel;

import app.list.decor.ItemGroup;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactoryProviderP implements Factory<ViewFactoryO> {
  private final Provider<ItemGroup> itemGroupProvider;

  public ViewFactoryProviderP(final Provider<ItemGroup> itemGroupProvider) {
    this.itemGroupProvider = itemGroupProvider;
  }

  public static ViewFactoryProviderP create(final Provider<ItemGroup> itemGroupProvider) {
    return new ViewFactoryProviderP(itemGroupProvider);
  }

  public static ViewFactoryO newInstance(final Provider<ItemGroup> itemGroupProvider) {
    return new ViewFactoryO(itemGroupProvider);
  }

  @Override
  public ViewFactoryO get() {
    return newInstance(itemGroupProvider);
  }
}
