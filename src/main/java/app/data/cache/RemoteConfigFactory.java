/*
 * Supplies a SchedulerProvider from SyncModels.provideRemoteConfig through one shared factory
 * instance, which the nested holder class creates on the first call to create.
 */
package app.data.cache;

import app.schedulers.SchedulerProvider;

public final class RemoteConfigFactory implements dagger.internal.Factory<SchedulerProvider> {
  public static RemoteConfigFactory create() {
    return RemoteConfigFactoryHolder.INSTANCE;
  }

  public static SchedulerProvider provideRemoteConfig() {
    // Throws if SyncModels hands back null, so get never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideRemoteConfig());
  }

  @Override
  public SchedulerProvider get() {
    return provideRemoteConfig();
  }

  private static final class RemoteConfigFactoryHolder {
    private static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();
  }
}
