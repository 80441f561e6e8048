/*
 * A singleton Failure.FeatureFailure subtype; the private constructor leaves INSTANCE as its only
 * object.
 */
package app.encryption;

import ch.velsator.boardroom.core.exception.Failure;

public final class SignatureFailure extends Failure.FeatureFailure {

    public static final SignatureFailure INSTANCE = new SignatureFailure();

    private SignatureFailure() {
    }

}
