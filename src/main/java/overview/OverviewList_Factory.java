/*
 * Supplies a Flow looked up through FragmentViewModels.Companion.getCyveVel from a NavController
 * and a ViewModelFactory. get pulls both values from their providers on every call and passes them
 * to provide, which rejects a null result.
 */
package overview;

import app.fragment.viewmodels.FragmentViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

/**
 * The meeting's presentation state (whether comments are blocked), read from the meeting view
 * model of the activity's navigation. A new value on every get().
 */
public final class OverviewList_Factory implements Factory<Flow> {
    /**
     * Raw provider; get casts its value to NavController, so a provider of any other type fails
     * with ClassCastException.
     */
    private final Provider navigationControllerProvider;

    private final Provider viewModelFactoryProvider;

    public OverviewList_Factory(Provider navigationControllerProvider, Provider viewModelFactoryProvider) {
        this.navigationControllerProvider = navigationControllerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static OverviewList_Factory create(Provider navigationControllerProvider, Provider viewModelFactoryProvider) {
        return new OverviewList_Factory(navigationControllerProvider, viewModelFactoryProvider);
    }

    public static Flow provide(androidx.navigation.NavController navigationController, app.viewmodel3.ViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(FragmentViewModels.Companion.getCyveVel(navigationController, viewModelFactory));
    }

    @Override
    public Flow get() {
        // The navigation controller must be the first argument and the factory the second. The
        // casts run before provide, so a wrongly typed binding fails here rather than inside the
        // lookup.
        return provide((androidx.navigation.NavController) navigationControllerProvider.get(), (app.viewmodel3.ViewModelFactory) viewModelFactoryProvider.get());
    }
}
