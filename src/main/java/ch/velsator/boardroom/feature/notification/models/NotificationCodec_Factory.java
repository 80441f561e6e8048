/*
 * Supplies a NotificationCodec to the dependency graph: get() takes a Moshi from the stored
 * provider and passes it to newInstance. Each call builds a new codec from whatever Moshi the
 * provider returns at that moment.
 */
package ch.velsator.boardroom.feature.notification.models;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NotificationCodec from its provider; each get() asks them again for a new one.
 */
public final class NotificationCodec_Factory implements Factory {
    private final Provider moshiProvider;

    public NotificationCodec_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public ch.velsator.boardroom.feature.notification.models.NotificationCodec get() {
        // The provider is raw, so its value is cast to Moshi here, and a value of any other type
        // fails with a ClassCastException.
        return newInstance((com.squareup.moshi.Moshi) moshiProvider.get());
    }

    public static NotificationCodec_Factory create(Provider moshiProvider) {
        return new NotificationCodec_Factory(moshiProvider);
    }

    public static ch.velsator.boardroom.feature.notification.models.NotificationCodec newInstance(com.squareup.moshi.Moshi moshi) {
        return new ch.velsator.boardroom.feature.notification.models.NotificationCodec(moshi);
    }
}
