/*
 * A singleton Failure.FeatureFailure subtype; the private constructor leaves INSTANCE as its only
 * object.
 */
package app.encryption;

import ch.velsator.boardroom.core.exception.Failure;

public final class CertificateFailure extends Failure.FeatureFailure {

    public static final CertificateFailure INSTANCE = new CertificateFailure();

    private CertificateFailure() {
    }

}
