/*
 * Obtains an androidx NotificationManagerCompat for a Context through SyncModels and exposes it as
 * a Dagger factory; get reads the Context from the provider each time and delegates to the static
 * provide method.
 */
package app.data.cache;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import javax.inject.Provider;

public final class NotificationManagerCompatFactory implements dagger.internal.Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public NotificationManagerCompatFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerCompatFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerCompatFactory(contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    // Unlike the clipboard factory, this path checks the result and throws on null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideNotificationManagerCompat(context));
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(contextProvider.get());
  }
}
