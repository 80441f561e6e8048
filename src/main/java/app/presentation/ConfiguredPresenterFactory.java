/*
 * Creates a MiriRaNavigator on each get(). The repository provider is wrapped in a DoubleCheck
 * lazy and handed to the constructor. The FlowCoordinator from resourcesProvider is then set by
 * member injection before the instance is returned.
 */
package app.presentation;

import app.navdrawer.FlowCoordinator;
import app.navdrawer.NavigationFragmentDelegate_MembersInjector;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.DoubleCheck;

/**
 * Builds MiriRaNavigator; its providers are not null-checked.
 */
public final class ConfiguredPresenterFactory implements dagger.internal.Factory {
  private final Provider repositoryProvider;

  private final Provider resourcesProvider;

  public ConfiguredPresenterFactory(Provider repositoryProvider, Provider resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ConfiguredPresenterFactory create(Provider repositoryProvider,
      Provider resourcesProvider) {
    return new ConfiguredPresenterFactory(repositoryProvider, resourcesProvider);
  }

  public static MiriRaNavigator newInstance(Lazy repositoryProvider) {
    return new MiriRaNavigator(repositoryProvider);
  }

  @Override
  public MiriRaNavigator get() {
    // DoubleCheck.lazy defers repositoryProvider.get() until the navigator first asks for it, then
    // reuses that one value. Each navigator gets its own new Lazy.
    MiriRaNavigator instance = newInstance(DoubleCheck.lazy(repositoryProvider));
    NavigationFragmentDelegate_MembersInjector.injectNavigator(instance, (FlowCoordinator) resourcesProvider.get());
    return instance;
  }
}
