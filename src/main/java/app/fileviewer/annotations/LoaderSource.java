package app.fileviewer.annotations;

import kotlin.coroutines.Continuation;

import app.sync3.SyncSource;

/**
 * Each loader takes an id plus a Continuation and returns an untyped Object result.
 */
public interface LoaderSource extends SyncSource {

    Object loadFirst(String id, Continuation cont);

    Object loadSecond(String id, Continuation cont);

    Object loadThird(String id, Continuation cont);

    Object loadFourth(String id, Continuation cont);

    Object loadFifth(String id, Continuation cont);

}
