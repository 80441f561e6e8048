/*
 * A singleton Failure.FeatureFailure subtype; the private constructor leaves INSTANCE as its only
 * object.
 */
package app.encryption;

import ch.velsator.boardroom.core.exception.Failure;

public final class EncryptionFailure extends Failure.FeatureFailure {

    public static final EncryptionFailure INSTANCE = new EncryptionFailure();

    private EncryptionFailure() {
    }

}
