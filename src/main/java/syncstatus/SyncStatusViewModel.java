package syncstatus;

import androidx.lifecycle.ViewModel;

/**
 * Graph-only: built by SyncStatusViewModel_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class SyncStatusViewModel extends ViewModel {
    private final Object appState;
    private final Object syncScheduler;
    private final Object connectivity;
    private final Object dispatchers;

    public SyncStatusViewModel(Object appState, Object syncScheduler, Object connectivity, Object dispatchers) {
        this.appState = appState;
        this.syncScheduler = syncScheduler;
        this.connectivity = connectivity;
        this.dispatchers = dispatchers;
    }
}
