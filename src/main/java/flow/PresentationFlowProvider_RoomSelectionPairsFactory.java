/*
 * Supplies the room selection pairs LiveData by calling a method of a PresentationFlowProvider
 * module. Each get() passes the freshly resolved navigation controller and view model factory,
 * together with the module instance held since creation, to roomSelectionPairs. This factory
 * caches nothing, so whether callers share one LiveData is decided by the module's method.
 */
package flow;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import app.viewmodel3.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() asks the module for the room selection pairs of the current navigation controller,
 * resolving both providers at that moment.
 */
public final class PresentationFlowProvider_RoomSelectionPairsFactory implements Factory<LiveData> {
    /**
     * A concrete object rather than a provider, so every call goes to the same module instance.
     */
    private final PresentationFlowProvider module;
    private final Provider<NavController> navControllerProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public PresentationFlowProvider_RoomSelectionPairsFactory(PresentationFlowProvider module,
            Provider<NavController> navControllerProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.module = module;
        this.navControllerProvider = navControllerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public LiveData get() {
        return roomSelectionPairs(module, navControllerProvider.get(), viewModelFactoryProvider.get());
    }

    public static PresentationFlowProvider_RoomSelectionPairsFactory create(PresentationFlowProvider module,
            Provider<NavController> navControllerProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new PresentationFlowProvider_RoomSelectionPairsFactory(module, navControllerProvider, viewModelFactoryProvider);
    }

    public static LiveData roomSelectionPairs(PresentationFlowProvider module, NavController navController,
            ViewModelFactory viewModelFactory) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a caller never receives a null LiveData.
        return Preconditions.checkNotNullFromProvides(module.roomSelectionPairs(navController, viewModelFactory));
    }
}
