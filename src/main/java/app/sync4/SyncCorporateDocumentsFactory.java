/*
 * Builds CorporateDocumentsSyncTask objects from a server name, a SuspendInvoker and a Job, adding
 * a SyncCorporateDocuments taken from the provider on each create call. checkNotNull throws
 * NullPointerException with the argument index, so a failure names which value was null.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.library.SyncCorporateDocuments;

import javax.inject.Provider;

public final class SyncCorporateDocumentsFactory {
  private final Provider<SyncCorporateDocuments> corporateDocumentsProvider;

  public SyncCorporateDocumentsFactory(Provider<SyncCorporateDocuments> corporateDocumentsProvider) {
    this.corporateDocumentsProvider = checkNotNull(corporateDocumentsProvider, 1);
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }

  public SyncTask.CorporateDocumentsSyncTask create(String serverName, SuspendInvoker context, Job job) {
    // The job argument is passed without a check and may be null.
    return new SyncTask.CorporateDocumentsSyncTask(
        checkNotNull(serverName, 1),
        checkNotNull(context, 2),
        job,
        checkNotNull(corporateDocumentsProvider.get(), 4));
  }
}
