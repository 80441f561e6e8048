/*
 * Dagger Factory for ItemViewFactoryD; create() returns one shared instance and get() returns a
 * new ItemViewFactoryD on each call.
 */
package cybevel;

public final class ItemViewFactoryDFactory implements dagger.internal.Factory {
  /**
   * INSTANCE is built when FactoryHolder is first used, which is the first create() call.
   */
  private static final class FactoryHolder {
    static final ItemViewFactoryDFactory INSTANCE = new ItemViewFactoryDFactory();

    private FactoryHolder() {}
  }

  @Override
  public ItemViewFactoryD get() {
    return newInstance();
  }

  public static ItemViewFactoryDFactory create() {
    return FactoryHolder.INSTANCE;
  }

  public static ItemViewFactoryD newInstance() {
    return new ItemViewFactoryD();
  }
}
