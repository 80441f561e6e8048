/*
 * Dagger Factory for FooterViewFactory. It keeps the ModelCreator and FactoryAdapter Providers
 * without checking them and passes them on unresolved. Every FooterViewFactory from get()
 * therefore shares them, and a null Provider surfaces only in FooterViewFactory's constructor.
 */
package cybevel;

import app.list.decor.FactoryAdapter;

import javax.inject.Provider;

public final class FooterViewFactoryFactory implements dagger.internal.Factory {
  private final Provider<ModelCreator> modelProvider;

  private final Provider<FactoryAdapter> presenterProvider;

  public FooterViewFactoryFactory(
      Provider<ModelCreator> modelProvider, Provider<FactoryAdapter> presenterProvider) {
    this.modelProvider = modelProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FooterViewFactory get() {
    // Builds a new FooterViewFactory on each call.
    return newInstance(modelProvider, presenterProvider);
  }

  /**
   * Static wrapper around the constructor.
   */
  public static FooterViewFactoryFactory create(
      Provider<ModelCreator> modelProvider, Provider<FactoryAdapter> presenterProvider) {
    return new FooterViewFactoryFactory(modelProvider, presenterProvider);
  }

  public static FooterViewFactory newInstance(
      Provider<ModelCreator> modelProvider, Provider<FactoryAdapter> presenterProvider) {
    return new FooterViewFactory(modelProvider, presenterProvider);
  }
}
