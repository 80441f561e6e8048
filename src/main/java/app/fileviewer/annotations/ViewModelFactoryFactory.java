/*
 * Dagger factory whose product is itself a factory: get builds a ViewModelFactory from the three
 * providers it holds, without calling any of them. Resolution is deferred to
 * ViewModelFactory.create, where the providers are finally asked for an EventTracker, a
 * MeetingDataSource and a SchedulerProvider.
 */
package app.fileviewer.annotations;

import app.analytics.EventTracker;
import app.meeting.schedule.MeetingDataSource;
import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<EventTracker> analyticsProvider;

  private final Provider<MeetingDataSource> meetingDataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ViewModelFactoryFactory(
      Provider<EventTracker> analyticsProvider,
      Provider<MeetingDataSource> meetingDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.meetingDataSourceProvider = meetingDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The providers are passed on rather than their values. This constructor stores them
    // unchecked, so a null provider surfaces here, as a NullPointerException with index 1 to 3
    // from the ViewModelFactory constructor, and not when this factory is created.
    return newInstance(analyticsProvider, meetingDataSourceProvider, schedulerProvider);
  }

  public static ViewModelFactoryFactory create(
      Provider<EventTracker> analyticsProvider,
      Provider<MeetingDataSource> meetingDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ViewModelFactoryFactory(
        analyticsProvider, meetingDataSourceProvider, schedulerProvider);
  }

  public static ViewModelFactory newInstance(
      Provider<EventTracker> analyticsProvider,
      Provider<MeetingDataSource> meetingDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ViewModelFactory(analyticsProvider, meetingDataSourceProvider, schedulerProvider);
  }
}
