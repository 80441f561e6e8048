/*
 * Dagger factory that supplies a DecryptedDocumentLoader built from an Android Context and a
 * KeyManager. Each get call resolves both providers and constructs a new loader through
 * newInstance.
 */
package app.fileviewer.annotations;

import android.content.Context;

import app.security.KeyManager;

import ch.velsator.boardroom.feature.fileviewer.DecryptedDocumentLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewerControllerFactory implements Factory<DecryptedDocumentLoader> {

  private final Provider<Context> contextProvider;

  private final Provider<KeyManager> keyManagerProvider;

  public ViewerControllerFactory(
      Provider<Context> contextProvider, Provider<KeyManager> keyManagerProvider) {
    this.contextProvider = contextProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public DecryptedDocumentLoader get() {
    // Context is resolved before KeyManager because Java evaluates arguments left to right. Both
    // values are passed on unchecked, so a null from either provider reaches the
    // DecryptedDocumentLoader constructor as is.
    return newInstance(contextProvider.get(), keyManagerProvider.get());
  }

  public static ViewerControllerFactory create(
      Provider<Context> contextProvider, Provider<KeyManager> keyManagerProvider) {
    return new ViewerControllerFactory(contextProvider, keyManagerProvider);
  }

  public static DecryptedDocumentLoader newInstance(Context context, KeyManager keyManager) {
    return new DecryptedDocumentLoader(context, keyManager);
  }
}
