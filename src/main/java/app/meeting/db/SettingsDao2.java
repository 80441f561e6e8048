package app.meeting.db;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The Continuation parameter and Object return let Java expose these as Kotlin suspend functions.
 */
public interface SettingsDao2 {
    Object loadAll(Continuation continuation);

    Object readValue(String str, String str2, Continuation continuation);

    Object saveAll(List list, Continuation continuation);

    Object writeValue(String str, String str2, Continuation continuation);

    LiveData observeLiveValue(String str);

    Flow observeValue(String str, String str2);
}
