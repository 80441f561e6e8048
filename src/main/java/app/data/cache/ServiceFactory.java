/*
 * Supplies a Clock from SyncModels.provideService through one factory instance, created lazily by
 * the nested holder class.
 */
package app.data.cache;

import time.Clock;

public final class ServiceFactory implements dagger.internal.Factory<Clock> {
  public static ServiceFactory create() {
    return ServiceFactoryHolder.INSTANCE;
  }

  public static Clock provideService() {
    // Throws on a null Clock, so get never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideService());
  }

  @Override
  public Clock get() {
    return provideService();
  }

  private static final class ServiceFactoryHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
