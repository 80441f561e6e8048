package app.sync.report;

import ch.velsator.boardroom.sync.worker.network.reporting.MetaPartDoneWorker;
import dagger.android.AndroidInjector;

/**
 * Injects a MetaPartDoneWorker; this interface and its factory only give AndroidInjector their own types.
 */
public interface MetaPartDoneWorkerComponent extends AndroidInjector<MetaPartDoneWorker> {

    interface Factory extends AndroidInjector.Factory<MetaPartDoneWorker> {
        MetaPartDoneWorkerComponent create(MetaPartDoneWorker instance);
    }
}
