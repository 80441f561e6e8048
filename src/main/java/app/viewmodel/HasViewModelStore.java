/*
 * Exposes a ViewModelStore through one getter.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStore;

public interface HasViewModelStore {
    ViewModelStore getViewModelStore();
}
