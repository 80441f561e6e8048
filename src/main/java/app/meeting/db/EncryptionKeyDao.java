package app.meeting.db;

import app.model.AliasedData;

import kotlin.coroutines.Continuation;

public interface EncryptionKeyDao {
    Object findByAlias(String str, Continuation continuation);

    Object insertKey(AliasedData aliasedData, Continuation continuation);
}
