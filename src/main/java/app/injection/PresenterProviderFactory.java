/*
 * Provides ViewModelFactory instances by wrapping three providers. The constructor and create
 * store them without null checks, and each get() call builds a new ViewModelFactory through
 * newInstance.
 */
package app.injection;

import javax.inject.Provider;

public final class PresenterProviderFactory implements dagger.internal.Factory {
  private final Provider presenterProvider;

  private final Provider interactorProvider;

  private final Provider navigatorProvider;

  public PresenterProviderFactory(Provider presenterProvider, Provider interactorProvider,
      Provider navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static PresenterProviderFactory create(Provider presenterProvider,
      Provider interactorProvider, Provider navigatorProvider) {
    return new PresenterProviderFactory(presenterProvider, interactorProvider, navigatorProvider);
  }

  /**
   * Null providers are not caught here. The ViewModelFactory constructor catches them instead,
   * throwing NullPointerException with index 1 to 3.
   */
  public static ViewModelFactory newInstance(Provider presenterProvider,
      Provider interactorProvider, Provider navigatorProvider) {
    return new ViewModelFactory(presenterProvider, interactorProvider, navigatorProvider);
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(presenterProvider, interactorProvider, navigatorProvider);
  }
}
