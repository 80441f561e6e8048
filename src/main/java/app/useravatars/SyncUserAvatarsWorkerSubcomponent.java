package app.useravatars;

import ch.velsator.boardroom.sync.useravatars.SyncUserAvatarsWorker;
import dagger.android.AndroidInjector;

/**
 * Adds no members; this interface and its factory only give AndroidInjector and AndroidInjector.Factory their own types.
 */
public interface SyncUserAvatarsWorkerSubcomponent extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory<SyncUserAvatarsWorker> {
        SyncUserAvatarsWorkerSubcomponent create(SyncUserAvatarsWorker instance);
    }
}
