/*
 * Assisted factory that constructs MiriRaViewModel. Eight providers fixed at construction supply
 * its first eight arguments, and the caller passes the SavedStateHandle to create. The constructor
 * rejects null providers. Each create call invokes get() on all eight providers in order and
 * null-checks every value, plus the handle, before building the view model.
 */
package app.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.EventTracker;
import app.assignees.AssigneesViewModel;
import app.assignees.FilterItemBuilder;
import app.prefs2.SuspendingKeyedCache;
import app.schedulers.SchedulerProvider;
import app.ui.meetings.MeetingsSource;

import app.room.RoomContext;

import assisted.AssistedFactory;

import app.data.RoomListRepository;

import javax.inject.Provider;

/**
 * Builds MiriRaViewModel from eight providers and an assisted handle.
 */
public final class PanelViewModelFactory implements AssistedFactory {
  private final Provider repositoryProvider;

  private final Provider resourcesProvider;

  private final Provider schedulerProvider;

  private final Provider loaderProvider;

  private final Provider clientProvider;

  private final Provider filterProvider;

  private final Provider sessionProvider;

  private final Provider trackerProvider;

  public PanelViewModelFactory(Provider repositoryProvider, Provider resourcesProvider,
      Provider schedulerProvider, Provider loaderProvider, Provider clientProvider,
      Provider filterProvider, Provider sessionProvider, Provider trackerProvider) {
    this.repositoryProvider = (Provider) requireArg(repositoryProvider, 1);
    this.resourcesProvider = (Provider) requireArg(resourcesProvider, 2);
    this.schedulerProvider = (Provider) requireArg(schedulerProvider, 3);
    this.loaderProvider = (Provider) requireArg(loaderProvider, 4);
    this.clientProvider = (Provider) requireArg(clientProvider, 5);
    this.filterProvider = (Provider) requireArg(filterProvider, 6);
    this.sessionProvider = (Provider) requireArg(sessionProvider, 7);
    this.trackerProvider = (Provider) requireArg(trackerProvider, 8);
  }

  /**
   * Throws NullPointerException with the argument's position and otherwise returns the argument,
   * which lets each cast sit inline. A null handle, for example, reports index 9.
   */
  private static Object requireArg(Object argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }

  @Override
  public MiriRaViewModel create(SavedStateHandle handle) {
    // Field names do not match the values: repositoryProvider yields the EventTracker,
    // resourcesProvider the FilterItemBuilder, schedulerProvider the AssigneesViewModel,
    // loaderProvider the RoomListRepository, clientProvider the MeetingsSource, filterProvider the
    // RoomContext, sessionProvider the SchedulerProvider and trackerProvider the
    // SuspendingKeyedCache.
    return new MiriRaViewModel((EventTracker) requireArg(this.repositoryProvider.get(), 1), (FilterItemBuilder) requireArg(this.resourcesProvider.get(), 2), (AssigneesViewModel) requireArg(this.schedulerProvider.get(), 3), (RoomListRepository) requireArg(this.loaderProvider.get(), 4), (MeetingsSource) requireArg(this.clientProvider.get(), 5), (RoomContext) requireArg(this.filterProvider.get(), 6), (SchedulerProvider) requireArg(this.sessionProvider.get(), 7), (SuspendingKeyedCache) requireArg(this.trackerProvider.get(), 8), (SavedStateHandle) requireArg(handle, 9));
  }
}
