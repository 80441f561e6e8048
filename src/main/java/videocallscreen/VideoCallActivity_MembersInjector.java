package videocallscreen;

import app.session.SessionManager;
import app.viewmodel3.ViewModelFactory;
import ch.velsator.boardroom.feature.videocall.VideoCallActivity;
import dagger.android.DispatchingAndroidInjector;
import melrivik.PresentationModeViewModel;
import screenshot.ScreenshotPolicy;

/**
 * Sets VideoCallActivity's injected fields, one method each, in the order VideoCallActivity
 * declares them. The method names are the graph's; each writes the field directly and replaces
 * any value set.
 */
public abstract class VideoCallActivity_MembersInjector {
    public static void injectAndroidInjector(VideoCallActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectNavigator(VideoCallActivity instance, PresentationModeViewModel presentationModeViewModel) {
        instance.presentationModeViewModel = presentationModeViewModel;
    }

    public static void injectSessionManager(VideoCallActivity instance, SessionManager appLock) {
        instance.appLock = appLock;
    }

    public static void injectViewModelFactory(VideoCallActivity instance, ViewModelFactory viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectConnectionChecker(VideoCallActivity instance, ScreenshotPolicy secureFlagHandler) {
        instance.secureFlagHandler = secureFlagHandler;
    }
}
