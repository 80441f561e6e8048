package viewmodel;

import runtime.Composer;
import runtime.ComposerTracing;

import android.view.View;

import androidx.compose.ui.platform.V_2;

import app.viewmodel.HasViewModelStore;
import app.viewmodel.ViewTreeOwnerLookup;

public abstract class ViewModelStoreOwnerKt {
    /**
     * Looks up the store owner for the View taken from the current composition.
     */
    public static final HasViewModelStore findViewTreeViewModelStoreOwner(Composer composer, int i) {
        // Start and end group calls must stay balanced; endGroup runs on the only return path.
        composer.startGroup(1382572291);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1382572291, i, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }

        // The View is read from a composition local through consume.
        HasViewModelStore owner = ViewTreeOwnerLookup.find((View) composer.consume(V_2.k()));
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        composer.endGroup();
        return owner;
    }
}
