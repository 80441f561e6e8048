/*
 * Dagger Factory that gives out ModelFactory objects. The DocumentStorage and Cryptor2 Providers
 * are stored unchecked and handed over unresolved, so each ModelFactory from get() fetches them on
 * every create() call. A null Provider fails in ModelFactory's constructor.
 */
package cybevel;

import app.crypto2.Cryptor2;
import app.document.storage.DocumentStorage;

import javax.inject.Provider;

public final class ModelFactoryProvider implements dagger.internal.Factory {
  private final Provider<DocumentStorage> modelProvider;

  private final Provider<Cryptor2> memberProvider;

  public ModelFactoryProvider(
      Provider<DocumentStorage> modelProvider, Provider<Cryptor2> memberProvider) {
    this.modelProvider = modelProvider;
    this.memberProvider = memberProvider;
  }

  @Override
  public ModelFactory get() {
    return newInstance(modelProvider, memberProvider);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ModelFactoryProvider create(
      Provider<DocumentStorage> modelProvider, Provider<Cryptor2> memberProvider) {
    return new ModelFactoryProvider(modelProvider, memberProvider);
  }

  /**
   * Builds a ModelFactory directly; get() delegates here.
   */
  public static ModelFactory newInstance(Provider<DocumentStorage> modelProvider, Provider<Cryptor2> memberProvider) {
    return new ModelFactory(modelProvider, memberProvider);
  }
}
