/*
 * Two ways to obtain a ViewModelInstance, both forwarding their arguments unchanged to
 * ViewModelResolver. getViewModel takes an explicit store owner. The composable viewModel variant
 * also passes along the Composer and its two int arguments, in the same order it receives them.
 */
package viewmodel;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HasViewModelStore;
import app.viewmodel.ViewModelInstance;
import app.ui.resources.ViewModelExtras;

import reflect.ClassReference;

public abstract class ViewModelKt {
    public static final ViewModelInstance getViewModel(HasViewModelStore hasViewModelStore, ClassReference modelClass, String key, ViewModelProvider.Factory factory, ViewModelExtras viewModelExtras) {
        return ViewModelResolver.resolve(hasViewModelStore, modelClass, key, factory, viewModelExtras);
    }

    public static final ViewModelInstance viewModel(ClassReference modelClass, HasViewModelStore hasViewModelStore, String key, ViewModelProvider.Factory factory, ViewModelExtras viewModelExtras, Composer composer, int i, int i2) {
        return ViewModelResolver.resolveWithOwner(modelClass, hasViewModelStore, key, factory, viewModelExtras, composer, i, i2);
    }
}
