package app.encryption;

import kotlin.coroutines.Continuation;

/**
 * Stores and loads byte arrays by string name through a Continuation.
 */
public interface SecureStorage {

    Object store(String str, byte[] bArr, Continuation continuation);

    Object load(String str, Continuation continuation);

}
