package app.meeting.db;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.SyncFileTaskModel;
import kotlin.Unit;

/**
 * The Continuation parameter and Object return let Java expose these as Kotlin suspend functions.
 */
public interface SettingsDao2 {
    Object getAll(Continuation<? super List<SyncFileTaskModel>> continuation);

    Object readValue(String str, String str2, Continuation<? super Boolean> continuation);

    Object saveAll(List<SyncFileTaskModel> list, Continuation<? super Unit> continuation);

    Object writeValue(String str, String str2, Continuation<? super Unit> continuation);

    LiveData<List<SyncFileTaskModel>> observeLiveValue(String str);

    Flow<SyncFileTaskModel> observeValue(String str, String str2);
}
