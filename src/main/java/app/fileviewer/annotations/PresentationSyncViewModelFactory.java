/*
 * Dagger factory for PresentationSyncViewModel, which is built from a PresentationModeViewModel, a
 * PresentationModeFlows and a SchedulerProvider. get resolves the three raw providers on each
 * call, casts their values in that order and passes them to newInstance.
 */
package app.fileviewer.annotations;

import dagger.internal.Factory;

import app.schedulers.SchedulerProvider;

import javax.inject.Provider;

import melrivik.PresentationModeFlows;
import melrivik.PresentationModeViewModel;

public final class PresentationSyncViewModelFactory implements Factory {

    /**
     * The providers are named only by position. As the casts in get show, the first supplies the
     * PresentationModeViewModel, the second the PresentationModeFlows and the third the
     * SchedulerProvider. If two are swapped at construction, get fails with ClassCastException.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public PresentationSyncViewModelFactory(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public PresentationSyncViewModel get() {
        return newInstance((PresentationModeViewModel) firstProvider.get(),
                (PresentationModeFlows) secondProvider.get(),
                (SchedulerProvider) thirdProvider.get());
    }

    public static PresentationSyncViewModelFactory create(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider
    ) {
        return new PresentationSyncViewModelFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static PresentationSyncViewModel newInstance(
            PresentationModeViewModel presentationModeViewModel,
            PresentationModeFlows presentationModeFlows,
            SchedulerProvider schedulerProvider
    ) {
        return new PresentationSyncViewModel(
                presentationModeViewModel, presentationModeFlows, schedulerProvider);
    }
}
