/*
 * Static setters that assign dependencies into fields of a FileViewerFragment, each writing one
 * field directly with no check. The target field names do not follow the method names, so the
 * assignment line is the only guide to where a value lands.
 */
package app.fileviewer.annotations;

import app.analytics.EventTracker;

import ch.velsator.boardroom.feature.fileviewer.FileViewerFragment;

import java.util.Optional;

import setup.ActionTargetBase;

import dagger.Lazy;

public abstract class FileViewerMembersInjector {

    public static void setNavigator(FileViewerFragment instance,
                                    EventTracker navigator) {
        instance.analytics = navigator;
    }

    public static void setOptionalPresenter(FileViewerFragment instance,
                                            Optional optionalPresenter) {
        instance.fileSearchViewController = optionalPresenter;
    }

    public static void setOptionalHandler(FileViewerFragment instance,
                                          Optional optionalHandler) {
        instance.navigator = optionalHandler;
    }

    public static void setAnalytics(FileViewerFragment instance,
                                    Lazy analytics) {
        // The dagger.Lazy is stored without calling get, so whatever it wraps is created only when
        // the fragment first calls get on it.
        instance.roomColor = analytics;
    }

    public static void setSettings(FileViewerFragment instance,
                                   ActionTargetBase settings) {
        instance.touchEventsController = settings;
    }
}
