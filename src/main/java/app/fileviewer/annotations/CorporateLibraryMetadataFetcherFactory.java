/*
 * Dagger factory that builds a CorporateLibraryMetadataFetcher from one LoaderSource. get pulls
 * the source from the stored provider on every call, and newInstance lets callers build a fetcher
 * directly from a source they already hold.
 */
package app.fileviewer.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateLibraryMetadataFetcherFactory implements Factory {
  private final Provider loaderSourceProvider;

  public CorporateLibraryMetadataFetcherFactory(Provider loaderSourceProvider) {
    this.loaderSourceProvider = loaderSourceProvider;
  }

  @Override
  public CorporateLibraryMetadataFetcher get() {
    return newInstance((LoaderSource) loaderSourceProvider.get());
  }

  public static CorporateLibraryMetadataFetcherFactory create(Provider loaderSourceProvider) {
    return new CorporateLibraryMetadataFetcherFactory(loaderSourceProvider);
  }

  public static CorporateLibraryMetadataFetcher newInstance(LoaderSource loaderSource) {
    return new CorporateLibraryMetadataFetcher(loaderSource);
  }
}
