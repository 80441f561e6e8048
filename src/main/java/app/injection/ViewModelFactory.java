/*
 * Assisted factory that produces DocumentLibraryViewModel. Three providers fixed at construction
 * supply a DocumentRepository, a RoomContext and a SchedulerProvider, and the caller passes the
 * SavedStateHandle to create. Every create call invokes get() on each provider and null-checks
 * each constructor argument.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import app.factory.DocumentRepository;
import app.schedulers.SchedulerProvider;

import app.room.RoomContext;

import assisted.AssistedFactory;

import javax.inject.Provider;

public final class ViewModelFactory implements AssistedFactory {
  private final Provider presenterProvider;

  private final Provider interactorProvider;

  private final Provider navigatorProvider;

  public ViewModelFactory(Provider presenterProvider, Provider interactorProvider,
      Provider navigatorProvider) {
    this.presenterProvider = (Provider) requireArg(presenterProvider, 1);
    this.interactorProvider = (Provider) requireArg(interactorProvider, 2);
    this.navigatorProvider = (Provider) requireArg(navigatorProvider, 3);
  }

  /**
   * Throws NullPointerException naming the argument's position, so a null handle reports index 4.
   * Otherwise it returns its argument.
   */
  private static Object requireArg(Object argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }

  @Override
  public DocumentLibraryViewModel create(SavedStateHandle handle) {
    // Despite their names, presenterProvider supplies the repository and navigatorProvider the
    // schedulers.
    return new DocumentLibraryViewModel((DocumentRepository) requireArg(this.presenterProvider.get(), 1), (RoomContext) requireArg(this.interactorProvider.get(), 2), (SchedulerProvider) requireArg(this.navigatorProvider.get(), 3), (SavedStateHandle) requireArg(handle, 4));
  }
}
