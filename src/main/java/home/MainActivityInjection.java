/*
 * Static setters for MainActivity, one per dependency: each takes the activity and one value and
 * stores it in a field. Because this class is in another package, those fields must stay public
 * and writable for these assignments to compile.
 */
package home;

import android.content.SharedPreferences;

import app.attestation.AttestationChecker;
import app.auth.Repository;
import app.deeplink.DeeplinkRouter;
import app.dialog.action.DialogActionDispatcher;
import app.encryption.KeyStoreChecker;
import app.navdrawer.FlowCoordinator;
import app.network.NetworkState;
import app.schedulers.SchedulerProvider;
import app.security.AppWiper;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import com.wootric.androidsdk.Wootric;
import dagger.Lazy;
import kotlinx.coroutines.flow.Flow;
import screenshot.ScreenshotPolicy;

/**
 * Sets MainActivity's injected fields, one method each, in the order MainActivity declares them.
 * The method names are the graph's; each writes the field directly and replaces any value set.
 */
public abstract class MainActivityInjection {
    public static void injectNavigator(MainActivity instance, FlowCoordinator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores the DialogActionDispatcher in actionDispatcher; find setters here by parameter type,
     * since the method names do not match the fields they write.
     */
    public static void injectNetworkMonitor(MainActivity instance, DialogActionDispatcher actionDispatcher) {
        instance.actionDispatcher = actionDispatcher;
    }

    /**
     * The Wootric value is stored still wrapped in Lazy, so nothing is built here; Dagger's Lazy
     * creates the value on the first call to get and returns that same value on later calls.
     */
    public static void injectSyncTrigger(MainActivity instance, Lazy<Wootric> wootric) {
        instance.wootric = wootric;
    }

    public static void injectDeeplinkHandler(MainActivity instance, ScreenshotPolicy secureFlagHandler) {
        instance.secureFlagHandler = secureFlagHandler;
    }

    public static void injectBannerController(MainActivity instance, KeyStoreChecker testSecureStorage) {
        instance.testSecureStorage = testSecureStorage;
    }

    public static void injectAppUpdateChecker(MainActivity instance, AttestationChecker androidDeviceVerification) {
        instance.androidDeviceVerification = androidDeviceVerification;
    }

    /**
     * Stores the Flow itself, not a current network state; nothing collects it here.
     */
    public static void injectEventBus(MainActivity instance, Flow<NetworkState> connectivityFlow) {
        instance.connectivityFlow = connectivityFlow;
    }

    public static void injectSharedPreferences(MainActivity instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * Stores the AppWiper in dataWiper; nothing here runs it.
     */
    public static void injectSessionManager(MainActivity instance, AppWiper dataWiper) {
        instance.dataWiper = dataWiper;
    }

    public static void injectPermissionHandler(MainActivity instance, DeeplinkRouter deeplinkHandler) {
        instance.deeplinkHandler = deeplinkHandler;
    }

    public static void injectAnalytics(MainActivity instance, SchedulerProvider dispatchersProvider) {
        instance.dispatchersProvider = dispatchersProvider;
    }

    public static void injectEncryptionManager(MainActivity instance, Repository authStatusRepository) {
        instance.authStatusRepository = authStatusRepository;
    }
}
