/*
 * Dagger factory for MeetingMetadataFetcher. Each get call pulls a LoaderSource from the stored
 * provider, casts it, and builds a new fetcher through newInstance, which can also be called
 * directly with a source.
 */
package app.fileviewer.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingMetadataFetcherFactory implements Factory {

  private final Provider loaderSourceProvider;

  public MeetingMetadataFetcherFactory(Provider loaderSourceProvider) {
    this.loaderSourceProvider = loaderSourceProvider;
  }

  @Override
  public MeetingMetadataFetcher get() {
    return newInstance((LoaderSource) loaderSourceProvider.get());
  }

  public static MeetingMetadataFetcherFactory create(Provider loaderSourceProvider) {
    return new MeetingMetadataFetcherFactory(loaderSourceProvider);
  }

  public static MeetingMetadataFetcher newInstance(LoaderSource loaderSource) {
    return new MeetingMetadataFetcher(loaderSource);
  }
}
