/*
 * Dagger Factory for ItemViewFactoryC. Because it has no dependencies, one shared instance serves
 * every create() call, while get() still builds a new ItemViewFactoryC each time.
 */
package cybevel;

public final class ItemViewFactoryCFactory implements dagger.internal.Factory {
  /**
   * The nested class delays building INSTANCE until create() first uses it.
   */
  private static final class FactoryHolder {
    static final ItemViewFactoryCFactory INSTANCE = new ItemViewFactoryCFactory();

    private FactoryHolder() {}
  }

  @Override
  public ItemViewFactoryC get() {
    return newInstance();
  }

  public static ItemViewFactoryCFactory create() {
    return FactoryHolder.INSTANCE;
  }

  public static ItemViewFactoryC newInstance() {
    return new ItemViewFactoryC();
  }
}
