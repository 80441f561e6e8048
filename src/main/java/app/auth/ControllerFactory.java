/*
 * Dagger factory that builds a new LoggedInChecker on every get() call, drawing the Repository
 * from its provider at that moment; newInstance builds one straight from a Repository.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<LoggedInChecker> {
  private final Provider<Repository> repositoryProvider;

  public ControllerFactory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ControllerFactory create(Provider<Repository> repositoryProvider) {
    return new ControllerFactory(repositoryProvider);
  }

  public static LoggedInChecker newInstance(Repository repository) {
    return new LoggedInChecker(repository);
  }

  @Override
  public LoggedInChecker get() {
    return newInstance(repositoryProvider.get());
  }
}
