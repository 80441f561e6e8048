/*
 * A singleton Failure.FeatureFailure subtype; the private constructor leaves INSTANCE as its only
 * object, reached statically.
 */
package app.encryption;

import ch.velsator.boardroom.core.exception.Failure;

public final class KeyGenerationFailure extends Failure.FeatureFailure {

    public static final KeyGenerationFailure INSTANCE = new KeyGenerationFailure();

    private KeyGenerationFailure() {}

}
