/*
 * Dagger factory for ReadinessFlow. Each get() asks its three providers for a Flow, a Repository
 * and an AuthStateManager, in that order, and passes them to the constructor, so every call builds
 * a new ReadinessFlow.
 */
package app.auth;

import dagger.internal.Factory;
import kotlinx.coroutines.flow.Flow;
import app.auth2.AuthStateManager;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ReadinessFlow> {
  /**
   * Provider<Flow> is a raw type, so a Flow of any element type is accepted here without a
   * compile-time check.
   */
  private final Provider<Flow> storeProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AuthStateManager> clientProvider;

  public ServiceFactory(Provider<Flow> storeProvider,
      Provider<Repository> repositoryProvider, Provider<AuthStateManager> clientProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  public static ServiceFactory create(Provider<Flow> storeProvider,
      Provider<Repository> repositoryProvider, Provider<AuthStateManager> clientProvider) {
    return new ServiceFactory(storeProvider, repositoryProvider, clientProvider);
  }

  public static ReadinessFlow newInstance(Flow store, Repository repository,
      AuthStateManager client) {
    return new ReadinessFlow(store, repository, client);
  }

  @Override
  public ReadinessFlow get() {
    return newInstance(storeProvider.get(), repositoryProvider.get(), clientProvider.get());
  }
}
