package app.auth;

import Bg.Factory;
import Gj.f_2;
import app.auth2.AuthStateManager;

import javax.inject.Provider;

/**
 * Every get() builds a new ReadinessFlow; nothing is cached between calls.
 */
public final class ServiceFactory implements Factory<ReadinessFlow> {
  private final Provider<f_2> storeProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AuthStateManager> clientProvider;

  public ServiceFactory(Provider<f_2> storeProvider,
      Provider<Repository> repositoryProvider, Provider<AuthStateManager> clientProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  public static ServiceFactory create(Provider<f_2> storeProvider,
      Provider<Repository> repositoryProvider, Provider<AuthStateManager> clientProvider) {
    return new ServiceFactory(storeProvider, repositoryProvider, clientProvider);
  }

  /**
   * Arguments must stay in ReadinessFlow constructor order: store, repository, client.
   */
  public static ReadinessFlow newInstance(f_2 store, Repository repository,
      AuthStateManager client) {
    return new ReadinessFlow(store, repository, client);
  }

  @Override
  public ReadinessFlow get() {
    // All three providers are resolved on each call, in declaration order.
    return newInstance(storeProvider.get(), repositoryProvider.get(), clientProvider.get());
  }
}
