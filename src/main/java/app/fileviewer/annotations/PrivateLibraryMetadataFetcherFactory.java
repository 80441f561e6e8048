/*
 * Dagger factory that creates a PrivateLibraryMetadataFetcher on each get call from the
 * LoaderSource its provider returns. newInstance does the construction, and create is a static
 * alternative to the constructor. Neither checks the provider for null.
 */
package app.fileviewer.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateLibraryMetadataFetcherFactory implements Factory {
  private final Provider loaderSourceProvider;

  public PrivateLibraryMetadataFetcherFactory(Provider loaderSourceProvider) {
    this.loaderSourceProvider = loaderSourceProvider;
  }

  @Override
  public PrivateLibraryMetadataFetcher get() {
    return newInstance((LoaderSource) loaderSourceProvider.get());
  }

  public static PrivateLibraryMetadataFetcherFactory create(Provider loaderSourceProvider) {
    return new PrivateLibraryMetadataFetcherFactory(loaderSourceProvider);
  }

  public static PrivateLibraryMetadataFetcher newInstance(LoaderSource loaderSource) {
    return new PrivateLibraryMetadataFetcher(loaderSource);
  }
}
