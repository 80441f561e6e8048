package app.data.cache;

import android.content.Context;

import androidx.core.app.m_2;

import javax.inject.Provider;

public final class NotificationManagerCompatFactory implements Bg.e_2<m_2> {
  private final Provider<Context> contextProvider;

  public NotificationManagerCompatFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerCompatFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerCompatFactory(contextProvider);
  }

  /**
   * Static, so callers that already have a Context can skip the Provider and this factory
   * instance.
   */
  public static m_2 provideNotificationManagerCompat(Context context) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideNotificationManagerCompat(context));
  }

  @Override
  public m_2 get() {
    return provideNotificationManagerCompat(contextProvider.get());
  }
}
