package app.encryption;

import kotlin.coroutines.Continuation;
import flow.Flow2;

/**
 * Every operation except getSession takes a Continuation and returns an untyped Object, so callers
 * must cast what they get back.
 */
public interface EncryptionService {

    Flow2 getSession();

    Object encryptText(String str, Continuation continuation);

    Object encryptBytes(byte[] bArr, Continuation continuation);

    Object loadKey(Continuation continuation);

    Object decryptBytes(byte[] bArr, Continuation continuation);

    Object generateKey(Continuation continuation);

    Object clearKeys(Continuation continuation);

    Object sync(Continuation continuation);

    Object isKeyAvailable(Continuation continuation);

    Object getKeyByVersion(int i, Continuation continuation);

    Object deleteKey(Continuation continuation);

}
