/*
 * Factory for ViewFactoryN0. It keeps the ItemBinder provider and gives it, unresolved, to a new
 * ViewFactoryN0 on each get(), whose constructor rejects a null provider.
 */
package cybevel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactoryProviderO0 implements Factory<ViewFactoryN0> {
  private final Provider<ItemBinder> itemBinderProvider;

  public ViewFactoryProviderO0(final Provider<ItemBinder> itemBinderProvider) {
    this.itemBinderProvider = itemBinderProvider;
  }

  public static ViewFactoryProviderO0 create(final Provider<ItemBinder> itemBinderProvider) {
    return new ViewFactoryProviderO0(itemBinderProvider);
  }

  public static ViewFactoryN0 newInstance(final Provider<ItemBinder> itemBinderProvider) {
    return new ViewFactoryN0(itemBinderProvider);
  }

  @Override
  public ViewFactoryN0 get() {
    return newInstance(itemBinderProvider);
  }
}
