package app.meeting.db;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.model.FeatureFlipperModel;
import kotlin.Unit;

/**
 * Coroutine-style key/value store; observeValues returns a Flow rather than taking a Continuation.
 */
public interface KeyValueDao {
    Object deleteValue(String str, Continuation<? super Unit> continuation);

    Object deleteValues(List<FeatureFlipperModel> list, Continuation<? super Unit> continuation);

    Object getValue(String str, Continuation<? super Boolean> continuation);

    Flow<List<FeatureFlipperModel>> observeValues(List<String> list);

    Object putValue(String str, String str2, Continuation<? super Boolean> continuation);
}
