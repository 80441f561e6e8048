package app.fileviewer.annotations;

import kotlin.coroutines.Continuation;

import app.document.DocumentInfo;
import app.sync3.SyncSource;

/**
 * Each loader takes an id plus a Continuation; the document loaders give null for an unknown id.
 */
public interface LoaderSource extends SyncSource {

    Object loadAgendaItemDocument(String id, Continuation<? super DocumentInfo> cont);

    Object loadLibraryPrivateDocument(String id, Continuation<? super DocumentInfo> cont);

    Object loadLibraryCorporateDocument(String id, Continuation<? super DocumentInfo> cont);

    Object loadInvitationCopyPasteEnabled(String id, Continuation<? super Boolean> cont);

    Object loadInvitationHasWatermark(String id, Continuation<? super Boolean> cont);

}
