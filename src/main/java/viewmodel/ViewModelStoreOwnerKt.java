/*
 * Inside composition, reads the current Android View from the LocalView composition local and
 * returns the store owner that ViewTreeOwnerLookup finds for it. The body sits in a replace group
 * whose key matches the trace event's key. Trace start and end calls run only while a trace is in
 * progress.
 */
package viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.viewmodel.HasViewModelStore;
import app.viewmodel.ViewTreeOwnerLookup;

public abstract class ViewModelStoreOwnerKt {
    public static final HasViewModelStore findViewTreeViewModelStoreOwner(Composer composer, int i) {
        composer.startReplaceGroup(1382572291);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1382572291, i, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }

        HasViewModelStore owner = ViewTreeOwnerLookup.find((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The replace group must be ended before returning so that it pairs with startReplaceGroup
        // and keeps the composer's groups balanced.
        composer.endReplaceGroup();
        return owner;
    }
}
