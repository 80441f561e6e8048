/*
 * Dagger Factory that wraps one ModelCreator Provider and gives out a new DrawerViewFactory on
 * each get(). It passes the Provider itself, so the ModelCreator is resolved per holder.
 */
package cybevel;

import javax.inject.Provider;

public final class DrawerViewFactoryFactory implements dagger.internal.Factory {
  private final Provider<ModelCreator> modelProvider;

  public DrawerViewFactoryFactory(Provider<ModelCreator> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DrawerViewFactory get() {
    return newInstance(modelProvider);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static DrawerViewFactoryFactory create(Provider<ModelCreator> modelProvider) {
    return new DrawerViewFactoryFactory(modelProvider);
  }

  public static DrawerViewFactory newInstance(Provider<ModelCreator> modelProvider) {
    return new DrawerViewFactory(modelProvider);
  }
}
