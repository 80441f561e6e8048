/*
 * Creates EndpointSelectionViewModel instances from eleven raw providers through three entry
 * points. create() and the constructor store the providers, get() pulls one value from each and
 * casts it, and newInstance() takes already-typed values and calls the view model's constructor.
 * get() routes through newInstance(), so a change to the view model's parameters must be made both
 * in the casts and in newInstance's signature. The class implements raw Factory, so only callers
 * holding this class directly see the typed return of get().
 */
package ch.velsator.boardroom.core.endpoint;

import activity.CurrentActivityProvider;
import app.crypto.NotificationCrypto;
import app.devicesetup.DeviceInfoSender;
import app.featuretoggles.ToggleStore;
import app.security.AppWiper;
import ch.velsator.boardroom.feature.notification.models.NotificationCodec;
import dagger.internal.Factory;
import javax.inject.Provider;
import notification.fcm.NotificationCenter;
import setup.InternalUserChecker;
import ui.UiStateHandler;

/**
 * Builds an EndpointSelectionViewModel from its eleven providers, in the order of its constructor;
 * each get() asks them again for a new view model.
 */
public final class EndpointViewModel_Factory implements Factory {
    /**
     * All eleven fields are raw Provider, so their expected element types are stated only by the
     * casts in get().
     */
    private final Provider repositoryProvider;
    private final Provider internalDomainCheckerProvider;
    private final Provider deviceInfoProvider;
    private final Provider dynamicHostRepositoryProvider;
    private final Provider currentActivityProviderProvider;
    private final Provider uiStateHandlerProvider;
    private final Provider appDataWiperProvider;
    private final Provider notificationCenterProvider;
    private final Provider notificationJsonParserProvider;
    private final Provider notificationCryptographyProvider;
    private final Provider toggleRepositoryProvider;

    /**
     * Parameters are positional and all share the raw Provider type, so this order must match the
     * casts in get(). A swap compiles and shows up only as a ClassCastException when get() runs.
     */
    public EndpointViewModel_Factory(Provider repositoryProvider, Provider internalDomainCheckerProvider, Provider deviceInfoProvider,
            Provider dynamicHostRepositoryProvider, Provider currentActivityProviderProvider, Provider uiStateHandlerProvider,
            Provider appDataWiperProvider, Provider notificationCenterProvider, Provider notificationJsonParserProvider,
            Provider notificationCryptographyProvider, Provider toggleRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.internalDomainCheckerProvider = internalDomainCheckerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.dynamicHostRepositoryProvider = dynamicHostRepositoryProvider;
        this.currentActivityProviderProvider = currentActivityProviderProvider;
        this.uiStateHandlerProvider = uiStateHandlerProvider;
        this.appDataWiperProvider = appDataWiperProvider;
        this.notificationCenterProvider = notificationCenterProvider;
        this.notificationJsonParserProvider = notificationJsonParserProvider;
        this.notificationCryptographyProvider = notificationCryptographyProvider;
        this.toggleRepositoryProvider = toggleRepositoryProvider;
    }

    @Override
    public EndpointSelectionViewModel get() {
        // Providers are asked left to right, from the endpoint holder to the toggle store. Each
        // value is cast to the type newInstance expects, and a provider yielding another type
        // throws ClassCastException here, before later providers are queried. A null value passes
        // the cast and reaches the constructor as null.
        return newInstance((EndpointHolder) repositoryProvider.get(), (InternalUserChecker) internalDomainCheckerProvider.get(),
                (DeviceInfoSender) deviceInfoProvider.get(), (EndpointAddressHolder) dynamicHostRepositoryProvider.get(),
                (CurrentActivityProvider) currentActivityProviderProvider.get(), (UiStateHandler) uiStateHandlerProvider.get(),
                (AppWiper) appDataWiperProvider.get(), (NotificationCenter) notificationCenterProvider.get(),
                (NotificationCodec) notificationJsonParserProvider.get(), (NotificationCrypto) notificationCryptographyProvider.get(),
                (ToggleStore) toggleRepositoryProvider.get());
    }

    /**
     * Calls the constructor with the same eleven providers in the same order and adds nothing
     * else.
     */
    public static EndpointViewModel_Factory create(Provider repositoryProvider, Provider internalDomainCheckerProvider, Provider deviceInfoProvider,
            Provider dynamicHostRepositoryProvider, Provider currentActivityProviderProvider, Provider uiStateHandlerProvider,
            Provider appDataWiperProvider, Provider notificationCenterProvider, Provider notificationJsonParserProvider,
            Provider notificationCryptographyProvider, Provider toggleRepositoryProvider) {
        return new EndpointViewModel_Factory(repositoryProvider, internalDomainCheckerProvider, deviceInfoProvider, dynamicHostRepositoryProvider,
                currentActivityProviderProvider, uiStateHandlerProvider, appDataWiperProvider, notificationCenterProvider,
                notificationJsonParserProvider, notificationCryptographyProvider, toggleRepositoryProvider);
    }

    /**
     * Builds the view model from values that are already typed, with no providers involved. It
     * does no checks of its own, so nulls go straight to the view model's constructor.
     */
    public static EndpointSelectionViewModel newInstance(EndpointHolder repository, InternalUserChecker internalDomainChecker,
            DeviceInfoSender deviceInfo, EndpointAddressHolder dynamicHostRepository, CurrentActivityProvider currentActivityProvider,
            UiStateHandler uiStateHandler, AppWiper appDataWiper, NotificationCenter notificationCenter, NotificationCodec notificationJsonParser,
            NotificationCrypto notificationCryptography, ToggleStore toggleRepository) {
        // Arguments are forwarded in the exact order received. Parameter names differ from their
        // types here (repository is an EndpointHolder, for example), so match by type when
        // reordering.
        return new EndpointSelectionViewModel(repository, internalDomainChecker, deviceInfo, dynamicHostRepository, currentActivityProvider,
                uiStateHandler, appDataWiper, notificationCenter, notificationJsonParser, notificationCryptography, toggleRepository);
    }
}
