/*
 * Keyed byte storage as Kotlin suspend functions: store takes a string and bytes, and load yields
 * bytes for a string.
 */
package app.encryption;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SecureStorage {

    Object store(String str, byte[] bArr, Continuation<? super Unit> continuation);

    Object load(String str, Continuation<? super byte[]> continuation);

}
