/*
 * Produces FingerprintEnrollPresenter instances from one FingerprintEnrollHelper provider. Each
 * get() resolves that provider and passes the result through newInstance, so every call returns a
 * new presenter.
 */
package filepreview;

import app.biometric.FingerprintEnrollHelper;
import app.biometric.FingerprintEnrollPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FingerprintEnrollPresenter from its providers; each get() asks them again for a new one.
 */
public final class FilePreviewViewModel_Factory implements Factory {
    private final Provider enrollFingerPrintProvider;

    public FilePreviewViewModel_Factory(Provider enrollFingerPrintProvider) {
        this.enrollFingerPrintProvider = enrollFingerPrintProvider;
    }

    @Override
    public FingerprintEnrollPresenter get() {
        // The helper is resolved on every call, so whether presenters share one helper depends
        // only on how its provider is scoped.
        return newInstance((FingerprintEnrollHelper) enrollFingerPrintProvider.get());
    }

    public static FilePreviewViewModel_Factory create(Provider enrollFingerPrintProvider) {
        return new FilePreviewViewModel_Factory(enrollFingerPrintProvider);
    }

    public static FingerprintEnrollPresenter newInstance(FingerprintEnrollHelper enrollFingerPrint) {
        return new FingerprintEnrollPresenter(enrollFingerPrint);
    }
}
