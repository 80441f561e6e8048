package app.di2;

import app.logging.file.LogArchiver;
import app.worker.WorkerComponent;
import ch.velsator.boardroom.core.App;
import dagger.android.AndroidInjector;

/**
 * The application graph. App injects itself through it and reads its file logging and each
 * smart-sync run's handler from it; AppComponent2.newAppComponentFactory() builds it.
 */
public interface AppComponent extends AndroidInjector<App> {

    WorkerComponent workerComponent();

    monitoring.HealthMonitor healthMonitor();

    LogArchiver logArchiver();

    elnolor.ElnoLorHandler elnoLorHandler();

    interface AppComponentBuilder {
        AppComponent create(App app, module.AppModule appModule);
    }
}
