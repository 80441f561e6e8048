/*
 * Dagger factory for UserSetupSync, wiring a service context, an ApiService, a Repository and an
 * AuthController. get() draws one value from each of the four providers and builds a new
 * UserSetupSync per call. newInstance takes the same four values directly, in constructor order.
 */
package app.auth;

import dagger.internal.Factory;
import sync.api.service.BoardroomService;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<UserSetupSync> {
  private final Provider<BoardroomService> contextProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Supplies the AuthController passed as the constructor's fourth argument, named session there.
   */
  private final Provider<AuthController> sessionProvider;

  public ViewModelFactory(Provider<BoardroomService> contextProvider,
      Provider<ApiService> apiProvider, Provider<Repository> repositoryProvider,
      Provider<AuthController> sessionProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ViewModelFactory create(Provider<BoardroomService> contextProvider,
      Provider<ApiService> apiProvider, Provider<Repository> repositoryProvider,
      Provider<AuthController> sessionProvider) {
    return new ViewModelFactory(contextProvider, apiProvider, repositoryProvider, sessionProvider);
  }

  public static UserSetupSync newInstance(BoardroomService context, ApiService api,
      Repository repository, AuthController session) {
    return new UserSetupSync(context, api, repository, session);
  }

  @Override
  public UserSetupSync get() {
    // Providers are read once each, in argument order, on every call, so whether the four values
    // are shared across instances depends on the providers, not on this factory.
    return newInstance(contextProvider.get(), apiProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }
}
