/*
 * Lets an injection graph create MiriRaViewModel instances. create() wraps seven providers, and
 * get() resolves all seven and passes the results to newInstance(), which calls the view model
 * constructor. Callers that already hold the seven values can call newInstance() directly and skip
 * the providers.
 */
package app.calsavo;

import androidx.annotation.NonNull;

import app.analytics.EventTracker;
import app.main.RoomMemberIdentity;
import app.room.RoomContext;
import app.schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Holds one provider for each constructor argument of MiriRaViewModel and builds a new
 * view model on every get(). Whether dependencies are shared between view models depends only on
 * how the providers are scoped.
 */
public final class OverviewPresenterFactory implements dagger.internal.Factory {
   /**
    * Each provider supplies the constructor argument at the same position, and the field names do
    * not have to match the types they provide.
    */
   private final Provider<MiriRaSections> sessionProvider;
   private final Provider<MiriRaLoader> roomProvider;
   private final Provider<EventTracker> userProvider;
   private final Provider<SyncApi> repositoryProvider;
   private final Provider<RoomContext> analyticsProvider;
   private final Provider<RoomMemberIdentity> settingsProvider;
   private final Provider<SchedulerProvider> resourcesProvider;

   public OverviewPresenterFactory(
      Provider<MiriRaSections> sessionProvider,
      Provider<MiriRaLoader> roomProvider,
      Provider<EventTracker> userProvider,
      Provider<SyncApi> repositoryProvider,
      Provider<RoomContext> analyticsProvider,
      Provider<RoomMemberIdentity> settingsProvider,
      Provider<SchedulerProvider> resourcesProvider
   ) {
      this.sessionProvider = sessionProvider;
      this.roomProvider = roomProvider;
      this.userProvider = userProvider;
      this.repositoryProvider = repositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.settingsProvider = settingsProvider;
      this.resourcesProvider = resourcesProvider;
   }

   @NonNull
   public static OverviewPresenterFactory create(
      Provider<MiriRaSections> sessionProvider,
      Provider<MiriRaLoader> roomProvider,
      Provider<EventTracker> userProvider,
      Provider<SyncApi> repositoryProvider,
      Provider<RoomContext> analyticsProvider,
      Provider<RoomMemberIdentity> settingsProvider,
      Provider<SchedulerProvider> resourcesProvider
   ) {
      return new OverviewPresenterFactory(sessionProvider, roomProvider, userProvider, repositoryProvider, analyticsProvider, settingsProvider, resourcesProvider);
   }

   /**
    * Passes the arguments to the constructor in the order given, with no null checks of its own.
    */
   @NonNull
   public static MiriRaViewModel newInstance(
      MiriRaSections sessionManager,
      MiriRaLoader roomRepository,
      EventTracker userRepository,
      SyncApi repository,
      RoomContext analytics,
      RoomMemberIdentity appSettings,
      SchedulerProvider resourceManager
   ) {
      return new MiriRaViewModel(sessionManager, roomRepository, userRepository, repository, analytics, appSettings, resourceManager);
   }

   /**
    * Calls get() on every provider each time, in constructor-argument order, so one view model
    * costs seven provider lookups. An unscoped provider hands each view model its own instance.
    */
   @NonNull
   @Override
   public MiriRaViewModel get() {
      return newInstance(sessionProvider.get(), roomProvider.get(), userProvider.get(), repositoryProvider.get(), analyticsProvider.get(), settingsProvider.get(), resourcesProvider.get());
   }
}
