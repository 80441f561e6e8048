// Stand-in for the PDF SDK's InvalidPasswordException (com.pspdfkit.exceptions), the SDK not being
// served here: thrown when a document needs a password that was not given, or was wrong.
package com.pspdfkit.exceptions;

public class InvalidPasswordException extends RuntimeException {

    public InvalidPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
