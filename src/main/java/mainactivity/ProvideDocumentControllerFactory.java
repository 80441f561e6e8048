/*
 * Produces DocumentController objects for the activity graph from four providers held in fields.
 * Each get() reads every provider once, in activity, implementation, context, dispatchers order.
 * It passes the results straight to the controller's constructor, so each call yields a new
 * controller and nothing is cached between calls.
 */
package mainactivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DocumentController on every get() from the current values of its providers.
 */
public final class ProvideDocumentControllerFactory implements Factory<DocumentController> {
    /**
     * Each provider is read only in get() and never at construction, so its value is taken at the
     * moment a controller is built.
     */
    private final Provider activityInstanceProvider;
    private final Provider documentControllerImplProvider;
    private final Provider applicationContextProvider;
    private final Provider dispatchersProvider;

    public ProvideDocumentControllerFactory(MainActivityModule module, Provider activityInstanceProvider, Provider documentControllerImplProvider, Provider applicationContextProvider, Provider dispatchersProvider) {
        this.activityInstanceProvider = activityInstanceProvider;
        this.documentControllerImplProvider = documentControllerImplProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public DocumentController get() {
        // The order matters, because the four Object parameters would accept a swapped argument
        // without a compile error.
        return new DocumentController(activityInstanceProvider.get(), documentControllerImplProvider.get(), applicationContextProvider.get(), dispatchersProvider.get());
    }

    public static ProvideDocumentControllerFactory create(MainActivityModule module, Provider activityInstanceProvider, Provider documentControllerImplProvider, Provider applicationContextProvider, Provider dispatchersProvider) {
        return new ProvideDocumentControllerFactory(module, activityInstanceProvider, documentControllerImplProvider, applicationContextProvider, dispatchersProvider);
    }
}
