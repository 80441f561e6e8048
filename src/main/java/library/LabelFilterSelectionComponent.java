package library;

import dagger.android.AndroidInjector;

/**
 * Adds no members; this interface and its factory only give AndroidInjector and AndroidInjector.Factory their own types.
 */
public interface LabelFilterSelectionComponent extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {
    }
}
