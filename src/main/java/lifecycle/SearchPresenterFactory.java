/*
 * Dependency-injection factory for the search feature's SearchViewModel, built from seven
 * providers. On each get it asks every provider for a value and passes the seven results, in
 * constructor order, to newInstance. create is a static alternative to the constructor with the
 * same argument list. Nothing is cached here, so whether two view models share a dependency
 * depends only on what each provider returns.
 */
package lifecycle;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.Flow;

import android.content.res.Resources;

import app.auth.UserSetupSync;

import ch.velsator.boardroom.feature.search.SearchViewModel;

import javax.inject.Provider;

import app.schedulers.SchedulerProvider;

import sync.api.service.BoardroomService;

import api2.LocalSource;
import api2.RemoteSource;

/**
 * Builds a fresh SearchViewModel on every get call. Each dependency is pulled from its provider at
 * that moment.
 */
public final class SearchPresenterFactory implements Factory {
  private final Provider<BoardroomService> roomsProvider;

  private final Provider<LocalSource> searchStatesProvider;

  private final Provider<RemoteSource> searchCacheProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserSetupSync> sessionProvider;

  /**
   * Unlike the other fields, this provider is typed with the raw Flow, and its value is passed as
   * the scope argument.
   */
  private final Provider<Flow> dispatcherProvider;

  private final Provider<SchedulerProvider> eventsProvider;

  public SearchPresenterFactory(Provider<BoardroomService> roomsProvider,
      Provider<LocalSource> searchStatesProvider, Provider<RemoteSource> searchCacheProvider,
      Provider<Resources> resourcesProvider, Provider<UserSetupSync> sessionProvider,
      Provider<Flow> dispatcherProvider, Provider<SchedulerProvider> eventsProvider) {
    this.roomsProvider = roomsProvider;
    this.searchStatesProvider = searchStatesProvider;
    this.searchCacheProvider = searchCacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventsProvider = eventsProvider;
  }

  public static SearchPresenterFactory create(Provider<BoardroomService> roomsProvider,
      Provider<LocalSource> searchStatesProvider, Provider<RemoteSource> searchCacheProvider,
      Provider<Resources> resourcesProvider, Provider<UserSetupSync> sessionProvider,
      Provider<Flow> dispatcherProvider, Provider<SchedulerProvider> eventsProvider) {
    return new SearchPresenterFactory(roomsProvider, searchStatesProvider, searchCacheProvider, resourcesProvider, sessionProvider, dispatcherProvider, eventsProvider);
  }

  /**
   * Lets callers who already hold instances build a presenter without providers. Arguments follow
   * the SearchViewModel constructor order.
   */
  public static SearchViewModel newInstance(BoardroomService roomsRepository,
      LocalSource searchStatesRepository, RemoteSource searchResultStore, Resources resources,
      UserSetupSync userRepository, Flow scope, SchedulerProvider eventsLookup) {
    return new SearchViewModel(roomsRepository, searchStatesRepository, searchResultStore, resources, userRepository, scope, eventsLookup);
  }

  @Override
  public SearchViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. A
    // provider that throws stops construction, and no view model is built.
    return newInstance(roomsProvider.get(), searchStatesProvider.get(), searchCacheProvider.get(), resourcesProvider.get(), sessionProvider.get(), dispatcherProvider.get(), eventsProvider.get());
  }
}
