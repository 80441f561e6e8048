/*
 * Dagger factory for SyncCorporateDocumentsFactory; create wraps a SyncCorporateDocuments
 * provider, and get routes through newInstance to build a new factory on every call.
 */
package app.sync4;

import ch.velsator.boardroom.sync.library.SyncCorporateDocuments;

import javax.inject.Provider;

public final class SyncCorporateDocumentsFactoryProvider implements dagger.internal.Factory {
  private final Provider<SyncCorporateDocuments> corporateDocumentsProvider;

  public SyncCorporateDocumentsFactoryProvider(Provider<SyncCorporateDocuments> corporateDocumentsProvider) {
    // The provider is stored without a null check; the factory constructor rejects null with index
    // 1 when get or newInstance runs.
    this.corporateDocumentsProvider = corporateDocumentsProvider;
  }

  @Override
  public SyncCorporateDocumentsFactory get() {
    return newInstance(corporateDocumentsProvider);
  }

  public static SyncCorporateDocumentsFactoryProvider create(Provider<SyncCorporateDocuments> corporateDocumentsProvider) {
    return new SyncCorporateDocumentsFactoryProvider(corporateDocumentsProvider);
  }

  public static SyncCorporateDocumentsFactory newInstance(Provider<SyncCorporateDocuments> corporateDocumentsProvider) {
    return new SyncCorporateDocumentsFactory(corporateDocumentsProvider);
  }
}
