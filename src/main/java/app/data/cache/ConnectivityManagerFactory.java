package app.data.cache;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Bg.e_2<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConnectivityManagerFactory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(contextProvider);
  }

  /**
   * Static, so a caller that already has a Context can skip both the Provider and this factory
   * instance.
   */
  public static ConnectivityManager provideConnectivityManager(Context context) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideConnectivityManager(context));
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(contextProvider.get());
  }
}
