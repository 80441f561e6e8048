/*
 * Obtains a ConnectivityManager for a Context through SyncModels and exposes it as a Dagger
 * factory; on every call, get reads the Context from its provider and delegates to the static
 * provide method, caching nothing.
 */
package app.data.cache;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements dagger.internal.Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConnectivityManagerFactory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    // A null result from SyncModels becomes an exception here rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideConnectivityManager(context));
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(contextProvider.get());
  }
}
