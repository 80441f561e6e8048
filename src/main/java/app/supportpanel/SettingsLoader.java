package app.supportpanel;

import kotlin.coroutines.Continuation;

public interface SettingsLoader {
    /**
     * Completes through the continuation; the Object result is untyped, so callers cast it.
     */
    Object loadSettings(String sourceVersion, Continuation continuation);
}
