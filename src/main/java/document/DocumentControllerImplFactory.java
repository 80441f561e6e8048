/*
 * Creates DocumentControllerImpl objects from five values taken from untyped providers. No value
 * is cast, so get() passes whatever the providers return straight to the constructor.
 */
package document;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DocumentControllerImpl on every get() from the current values of its providers.
 */
public final class DocumentControllerImplFactory implements Factory<DocumentControllerImpl> {
    /**
     * All five fields have the same raw type and the constructor takes five Objects, so only
     * position ties each provider to its parameter.
     */
    private final Provider fragmentManagerProvider;
    private final Provider layoutInflaterProvider;
    private final Provider windowManagerProvider;
    private final Provider resourcesProvider;
    private final Provider fileSharingHelperProvider;

    public DocumentControllerImplFactory(Provider fragmentManagerProvider, Provider layoutInflaterProvider, Provider windowManagerProvider, Provider resourcesProvider, Provider fileSharingHelperProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.layoutInflaterProvider = layoutInflaterProvider;
        this.windowManagerProvider = windowManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.fileSharingHelperProvider = fileSharingHelperProvider;
    }

    @Override
    public DocumentControllerImpl get() {
        // Arguments follow the constructor's order: fragment manager, layout inflater, window
        // manager, resources, file sharing helper. A swap here compiles and runs without any
        // error.
        return new DocumentControllerImpl(fragmentManagerProvider.get(), layoutInflaterProvider.get(), windowManagerProvider.get(), resourcesProvider.get(), fileSharingHelperProvider.get());
    }

    /**
     * Takes the same five providers as the constructor, in the same order.
     */
    public static DocumentControllerImplFactory create(Provider fragmentManagerProvider, Provider layoutInflaterProvider, Provider windowManagerProvider, Provider resourcesProvider, Provider fileSharingHelperProvider) {
        return new DocumentControllerImplFactory(fragmentManagerProvider, layoutInflaterProvider, windowManagerProvider, resourcesProvider, fileSharingHelperProvider);
    }
}
