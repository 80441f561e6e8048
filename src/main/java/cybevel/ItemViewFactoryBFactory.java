/*
 * Dagger Factory for ItemViewFactoryB. The two Providers are stored as given and passed unresolved
 * to each new ItemViewFactoryB from get(). Values are therefore fetched only per holder, and a
 * null Provider fails in ItemViewFactoryB's constructor with index 1 or 2.
 */
package cybevel;

import app.list.decor.FactoryAdapter;
import app.list.decor.ItemGroup;

import javax.inject.Provider;

public final class ItemViewFactoryBFactory implements dagger.internal.Factory {
  private final Provider<ItemGroup> rowModelProvider;

  private final Provider<FactoryAdapter> rowPresenterProvider;

  public ItemViewFactoryBFactory(
      Provider<ItemGroup> rowModelProvider, Provider<FactoryAdapter> rowPresenterProvider) {
    this.rowModelProvider = rowModelProvider;
    this.rowPresenterProvider = rowPresenterProvider;
  }

  @Override
  public ItemViewFactoryB get() {
    return newInstance(rowModelProvider, rowPresenterProvider);
  }

  /**
   * Static counterpart of the constructor.
   */
  public static ItemViewFactoryBFactory create(
      Provider<ItemGroup> rowModelProvider, Provider<FactoryAdapter> rowPresenterProvider) {
    return new ItemViewFactoryBFactory(rowModelProvider, rowPresenterProvider);
  }

  /**
   * Used by get(); builds one ItemViewFactoryB per call.
   */
  public static ItemViewFactoryB newInstance(
      Provider<ItemGroup> rowModelProvider, Provider<FactoryAdapter> rowPresenterProvider) {
    return new ItemViewFactoryB(rowModelProvider, rowPresenterProvider);
  }
}
