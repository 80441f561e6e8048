/*
 * Supplies ViewModelFactory instances to a Dagger graph from two maps keyed by view model class:
 * one of assisted factories and one of plain view model providers. create() wraps the two map
 * providers. get() reads both maps and passes them through newInstance() to the ViewModelFactory
 * constructor, assisted map first.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import app.viewmodel3.ViewModelFactory;
import assisted.AssistedFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a ViewModelFactory from the map of assisted view model factories and the map of view
 * model providers. Both maps are fetched anew on every get().
 */
public final class ViewModelFactoryImplFactory implements Factory<ViewModelFactory> {
    /**
     * The values are AssistedFactory instances, whose create(SavedStateHandle) builds a view model
     * bound to saved state, as VideoCallViewModelFactory shows.
     */
    private final Provider<Map<Class<?>, AssistedFactory>> viewModelMapProvider;
    /**
     * The values are providers of ViewModel, typed generically so that one map holds every class.
     */
    private final Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactoryImplFactory(Provider<Map<Class<?>, AssistedFactory>> viewModelMapProvider,
                                       Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(viewModelMapProvider.get(), creatorsProvider.get());
    }

    public static ViewModelFactoryImplFactory create(Provider<Map<Class<?>, AssistedFactory>> viewModelMapProvider,
                                                     Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactoryImplFactory(viewModelMapProvider, creatorsProvider);
    }

    public static ViewModelFactory newInstance(Map<Class<?>, AssistedFactory> viewModelMap,
                                               Map<Class<?>, Provider<ViewModel>> creators) {
        return new ViewModelFactory(viewModelMap, creators);
    }
}
