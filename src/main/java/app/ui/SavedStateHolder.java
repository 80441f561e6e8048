/*
 * A HasLifecycle that also supplies a SavedStateRegistry, for callers that need both.
 */
package app.ui;

import androidx.savedstate.SavedStateRegistry;
import app.viewmodel.HasLifecycle;

public interface SavedStateHolder extends HasLifecycle {
    SavedStateRegistry getSavedStateRegistry();
}
