/*
 * Produces DocumentLoader instances for the graph: create() keeps four providers, and each get()
 * resolves all four, casts them to DocumentStorage, DecryptedDocumentLoader, FindMemberUseCase and
 * Context, and hands them to newInstance. No loader is cached, so each call builds its own. The
 * values inside it are whatever the providers return, and those may be shared.
 */
package filedownload;

import android.content.Context;
import app.comments2.FindMemberUseCase;
import app.document.storage.DocumentStorage;
import app.fileviewer.render.DocumentLoader;
import ch.velsator.boardroom.feature.fileviewer.DecryptedDocumentLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DocumentLoader from its providers; each get() asks them again for a new one.
 */
public final class FileOpener_Factory implements Factory {
    private final Provider fileManagerProvider;
    private final Provider loadDocumentProvider;
    private final Provider getOwnMemberProvider;
    private final Provider contextProvider;

    public FileOpener_Factory(Provider fileManagerProvider, Provider loadDocumentProvider, Provider getOwnMemberProvider, Provider contextProvider) {
        this.fileManagerProvider = fileManagerProvider;
        this.loadDocumentProvider = loadDocumentProvider;
        this.getOwnMemberProvider = getOwnMemberProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DocumentLoader get() {
        // The providers are resolved in constructor order when this call runs, not when the
        // factory is built. A provider whose value changes is therefore seen by later loaders, and
        // a wrong type throws ClassCastException.
        return newInstance((DocumentStorage) fileManagerProvider.get(), (DecryptedDocumentLoader) loadDocumentProvider.get(), (FindMemberUseCase) getOwnMemberProvider.get(), (Context) contextProvider.get());
    }

    public static FileOpener_Factory create(Provider fileManagerProvider, Provider loadDocumentProvider, Provider getOwnMemberProvider, Provider contextProvider) {
        return new FileOpener_Factory(fileManagerProvider, loadDocumentProvider, getOwnMemberProvider, contextProvider);
    }

    public static DocumentLoader newInstance(DocumentStorage fileManager, DecryptedDocumentLoader loadDocument, FindMemberUseCase getOwnMember, Context context) {
        return new DocumentLoader(fileManager, loadDocument, getOwnMember, context);
    }
}
