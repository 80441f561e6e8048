/*
 * Assisted factory that builds a CommentSubmitViewModel from an EventTracker, a MeetingDataSource,
 * a SchedulerProvider and the caller's SavedStateHandle. The providers are checked for null when
 * the factory is built. The values they return, and the handle, are checked on every create.
 */
package app.fileviewer.annotations;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.EventTracker;
import app.meeting.schedule.MeetingDataSource;
import app.schedulers.SchedulerProvider;

import assisted.AssistedFactory;

import javax.inject.Provider;

public final class ViewModelFactory implements AssistedFactory {
  private final Provider<EventTracker> analyticsProvider;

  private final Provider<MeetingDataSource> meetingDataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ViewModelFactory(
      Provider<EventTracker> analyticsProvider,
      Provider<MeetingDataSource> meetingDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Indices 1 to 3 match those used in create, so one number names the same dependency in both
    // places.
    this.analyticsProvider = ViewModelFactory.requireNonNullArg(analyticsProvider, 1);
    this.meetingDataSourceProvider = ViewModelFactory.requireNonNullArg(meetingDataSourceProvider, 2);
    this.schedulerProvider = ViewModelFactory.requireNonNullArg(schedulerProvider, 3);
  }

  @Override
  public CommentSubmitViewModel create(SavedStateHandle handle) {
    // Arguments are checked left to right with indices 1 to 4. A null handle is therefore reported
    // as index 4, and only after all three providers have been called.
    return new CommentSubmitViewModel(
        ViewModelFactory.requireNonNullArg(analyticsProvider.get(), 1),
        ViewModelFactory.requireNonNullArg(meetingDataSourceProvider.get(), 2),
        ViewModelFactory.requireNonNullArg(schedulerProvider.get(), 3),
        ViewModelFactory.requireNonNullArg(handle, 4));
  }

  private static <T> T requireNonNullArg(T o, int i) {
    if (o == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + i
      );
    }

    return o;
  }
}
