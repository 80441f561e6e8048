/*
 * Dagger Factory that creates a new MeetingViewModel on each get() call, taking the ScreenView
 * from the first provider and the SchedulerProvider from the second. The providers are raw, so
 * get() casts their results and throws ClassCastException if either yields another type;
 * provideMeetingPresenter builds the same object directly without any providers.
 */
package app.navigation2;

import dagger.internal.Factory;

import ch.velsator.boardroom.feature.meeting.MeetingViewModel;

import app.schedulers.SchedulerProvider;

import videocall.jitsi.ScreenView;

import javax.inject.Provider;

public final class MeetingPresenterFactory implements Factory {
    private final Provider dependencyProvider;

    private final Provider otherProvider;

    public MeetingPresenterFactory(Provider dependencyProvider, Provider otherProvider) {
        this.dependencyProvider = dependencyProvider;
        this.otherProvider = otherProvider;
    }

    public static MeetingPresenterFactory newInstance(Provider dependencyProvider, Provider otherProvider) {
        return new MeetingPresenterFactory(dependencyProvider, otherProvider);
    }

    public static MeetingViewModel provideMeetingPresenter(ScreenView screen, SchedulerProvider schedulerProvider) {
        return new MeetingViewModel(screen, schedulerProvider);
    }

    @Override
    public MeetingViewModel get() {
        return provideMeetingPresenter((ScreenView) dependencyProvider.get(), (SchedulerProvider) otherProvider.get());
    }
}
