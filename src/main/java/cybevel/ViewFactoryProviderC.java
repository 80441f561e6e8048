/*
 * Factory for ViewFactoryB. It stores the ItemGroup provider and hands it, unresolved, to a new
 * ViewFactoryB on every get(). A null provider is rejected only by the ViewFactoryB constructor.
 */
package cybevel;

import app.list.decor.ItemGroup;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactoryProviderC implements Factory<ViewFactoryB> {
  private final Provider<ItemGroup> itemGroupProvider;

  public ViewFactoryProviderC(final Provider<ItemGroup> itemGroupProvider) {
    this.itemGroupProvider = itemGroupProvider;
  }

  public static ViewFactoryProviderC create(final Provider<ItemGroup> itemGroupProvider) {
    return new ViewFactoryProviderC(itemGroupProvider);
  }

  public static ViewFactoryB newInstance(final Provider<ItemGroup> itemGroupProvider) {
    return new ViewFactoryB(itemGroupProvider);
  }

  @Override
  public ViewFactoryB get() {
    return newInstance(itemGroupProvider);
  }
}
