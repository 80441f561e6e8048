/*
 * Dagger Factory that produces AgendaViewFactory objects. It stores the four Providers as given,
 * without null checks. get() hands the Providers themselves, not their values, to a new
 * AgendaViewFactory, so no dependency is resolved until a holder is created. A null Provider is
 * rejected only when AgendaViewFactory's constructor runs, with an index from 1 to 4.
 */
package cybevel;

import app.di.factory.SyncableImageLoader;
import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;

import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import javax.inject.Provider;

public final class AgendaViewFactoryFactory implements dagger.internal.Factory {
  private final Provider<MeetingDocumentHandler> navigatorProvider;

  private final Provider<HasLifecycle> sessionProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SyncableImageLoader> analyticsProvider;

  public AgendaViewFactoryFactory(Provider<MeetingDocumentHandler> navigatorProvider, Provider<HasLifecycle> sessionProvider, Provider<SchedulerProvider> schedulerProvider, Provider<SyncableImageLoader> analyticsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AgendaViewFactory get() {
    // Each get() builds a separate AgendaViewFactory; all of them share the same four Providers.
    return newInstance(navigatorProvider, sessionProvider, schedulerProvider, analyticsProvider);
  }

  /**
   * Static entry point that wraps the Providers in a factory; it gives the same result as calling
   * the constructor.
   */
  public static AgendaViewFactoryFactory create(
      Provider<MeetingDocumentHandler> navigatorProvider,
      Provider<HasLifecycle> sessionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SyncableImageLoader> analyticsProvider) {
    return new AgendaViewFactoryFactory(navigatorProvider, sessionProvider, schedulerProvider, analyticsProvider);
  }

  /**
   * Builds directly without the Factory wrapper; get() delegates here, so both paths build the
   * same way.
   */
  public static AgendaViewFactory newInstance(
      Provider<MeetingDocumentHandler> navigatorProvider,
      Provider<HasLifecycle> sessionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SyncableImageLoader> analyticsProvider) {
    return new AgendaViewFactory(navigatorProvider, sessionProvider, schedulerProvider, analyticsProvider);
  }
}
