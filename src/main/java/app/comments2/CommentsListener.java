/*
 * Contract for clearing, loading, refreshing and updating comments; load and update report their
 * outcome through Kotlin function callbacks.
 */
package app.comments2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CommentsListener {
    void clear();

    void load(Function1 onSuccess, Function1 onFailure, Function0 onFinished);

    void refresh();

    void update(Function1 onSuccess, Function1 onFailure);
}
