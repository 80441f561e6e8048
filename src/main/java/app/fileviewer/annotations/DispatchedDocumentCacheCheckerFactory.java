/*
 * Dagger factory for DispatchedDocumentCacheChecker, which needs a LoaderSource and a
 * SchedulerProvider. get resolves both providers on each call and hands the values to newInstance,
 * while create only wraps the two providers in a new factory.
 */
package app.fileviewer.annotations;

import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchedDocumentCacheCheckerFactory implements Factory {

  private final Provider loaderSourceProvider;

  private final Provider schedulerProvider;

  public DispatchedDocumentCacheCheckerFactory(Provider loaderSourceProvider, Provider schedulerProvider) {
    this.loaderSourceProvider = loaderSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DispatchedDocumentCacheChecker get() {
    // The providers are raw, so these casts are unchecked at compile time. A provider bound to
    // another type fails with ClassCastException here, not when the factory is constructed.
    return newInstance(
        (LoaderSource) loaderSourceProvider.get(),
        (SchedulerProvider) schedulerProvider.get());
  }

  public static DispatchedDocumentCacheCheckerFactory create(Provider loaderSourceProvider, Provider schedulerProvider) {
    return new DispatchedDocumentCacheCheckerFactory(loaderSourceProvider, schedulerProvider);
  }

  public static DispatchedDocumentCacheChecker newInstance(
      LoaderSource loaderSource, SchedulerProvider schedulerProvider) {
    return new DispatchedDocumentCacheChecker(loaderSource, schedulerProvider);
  }
}
