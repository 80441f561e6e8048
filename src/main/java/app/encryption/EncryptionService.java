/*
 * Declares an encryption API whose methods, apart from getSession, are Kotlin suspend functions
 * seen from Java. Each takes a Continuation and returns Object, which is either its result or the
 * coroutine suspension marker. getSession instead exposes a Flow of Integer values.
 */
package app.encryption;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface EncryptionService {

    Flow<Integer> getSession();

    Object encryptText(String str, Continuation<? super Unit> continuation);

    Object encryptBytes(byte[] bArr, Continuation<? super Unit> continuation);

    Object loadKey(Continuation<? super Unit> continuation);

    Object decryptBytes(byte[] bArr, Continuation<? super Unit> continuation);

    Object generateKey(Continuation<? super Unit> continuation);

    /**
     * The Continuation type gives each result type: Integer here, String from sync, byte[] from
     * isKeyAvailable and deleteKey, and Unit from the rest.
     */
    Object clearKeys(Continuation<? super Integer> continuation);

    Object sync(Continuation<? super String> continuation);

    Object isKeyAvailable(Continuation<? super byte[]> continuation);

    Object getKeyByVersion(int i, Continuation<? super Unit> continuation);

    Object deleteKey(Continuation<? super byte[]> continuation);

}
