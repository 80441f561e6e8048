/*
 * Turns nine raw providers into NotificationCenter instances for the dependency graph. The graph
 * calls create once with the providers in a fixed order. get then pulls one value from each, casts
 * it to the constructor's parameter type and passes them through newInstance, which other code can
 * also call with values it already holds. No instance is cached here, so whether two
 * NotificationCenters share a dependency depends only on the providers.
 */
package notification.fcm;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NotificationCenter from its 9 providers; each get() asks them again for a new one.
 */
public final class NotificationCenter_Factory implements Factory {
    /**
     * The fields are raw Provider types, so their element types are not checked at compile time; a
     * provider that returns another type fails only at get, with a ClassCastException.
     */
    private final Provider contextProvider;
    private final Provider deviceInfoProvider;
    private final Provider notificationCryptographyProvider;
    private final Provider notificationJsonParserProvider;
    private final Provider dateFormatterProvider;
    private final Provider hourFormatterProvider;
    private final Provider dateFormatterDashedProvider;
    private final Provider clockProvider;
    private final Provider resourcesProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until the first get.
     */
    public NotificationCenter_Factory(Provider contextProvider, Provider deviceInfoProvider, Provider notificationCryptographyProvider, Provider notificationJsonParserProvider, Provider dateFormatterProvider, Provider hourFormatterProvider, Provider dateFormatterDashedProvider, Provider clockProvider, Provider resourcesProvider) {
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.notificationCryptographyProvider = notificationCryptographyProvider;
        this.notificationJsonParserProvider = notificationJsonParserProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.hourFormatterProvider = hourFormatterProvider;
        this.dateFormatterDashedProvider = dateFormatterDashedProvider;
        this.clockProvider = clockProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public notification.fcm.NotificationCenter get() {
        // Three providers all yield a DateTimeFormatter, and only their order here keeps the date,
        // hour and dashed formatters in the right constructor slots. Swapping two of them still
        // compiles and runs, but hands the constructor the wrong formatter.
        return newInstance((android.content.Context) contextProvider.get(), (app.devicesetup.DeviceInfoSender) deviceInfoProvider.get(), (app.crypto.NotificationCrypto) notificationCryptographyProvider.get(), (ch.velsator.boardroom.feature.notification.models.NotificationCodec) notificationJsonParserProvider.get(), (org.threeten.bp.format.DateTimeFormatter) dateFormatterProvider.get(), (org.threeten.bp.format.DateTimeFormatter) hourFormatterProvider.get(), (org.threeten.bp.format.DateTimeFormatter) dateFormatterDashedProvider.get(), (org.threeten.bp.Clock) clockProvider.get(), (android.content.res.Resources) resourcesProvider.get());
    }

    public static NotificationCenter_Factory create(Provider contextProvider, Provider deviceInfoProvider, Provider notificationCryptographyProvider, Provider notificationJsonParserProvider, Provider dateFormatterProvider, Provider hourFormatterProvider, Provider dateFormatterDashedProvider, Provider clockProvider, Provider resourcesProvider) {
        return new NotificationCenter_Factory(contextProvider, deviceInfoProvider, notificationCryptographyProvider, notificationJsonParserProvider, dateFormatterProvider, hourFormatterProvider, dateFormatterDashedProvider, clockProvider, resourcesProvider);
    }

    /**
     * Takes values that are already resolved and does no casts or null checks, so callers must
     * pass them in the constructor's order.
     */
    public static notification.fcm.NotificationCenter newInstance(android.content.Context context, app.devicesetup.DeviceInfoSender deviceInfo, app.crypto.NotificationCrypto notificationCryptography, ch.velsator.boardroom.feature.notification.models.NotificationCodec notificationJsonParser, org.threeten.bp.format.DateTimeFormatter dateFormatter, org.threeten.bp.format.DateTimeFormatter hourFormatter, org.threeten.bp.format.DateTimeFormatter dateFormatterDashed, org.threeten.bp.Clock clock, android.content.res.Resources resources) {
        return new notification.fcm.NotificationCenter(context, deviceInfo, notificationCryptography, notificationJsonParser, dateFormatter, hourFormatter, dateFormatterDashed, clock, resources);
    }
}
