/*
 * Dagger factory for AttendeeViewHolderFactory; it passes the providers themselves rather than
 * their values, so the built factory reads them later, once per holder.
 */
package app.avatar.list;

import cybevel.ModelCreator;

import javax.inject.Provider;

/**
 * Each get() returns a new AttendeeViewHolderFactory over the two providers.
 */
public final class AttendeeViewHolderFactory_Factory implements dagger.internal.Factory {
  private final Provider<ModelCreator> avatarManagerFactoryProvider;

  private final Provider<PresentationDialogHost> clickListenerProvider;

  public AttendeeViewHolderFactory_Factory(Provider<ModelCreator> avatarManagerFactoryProvider, Provider<PresentationDialogHost> clickListenerProvider) {
    this.avatarManagerFactoryProvider = avatarManagerFactoryProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public AttendeeViewHolderFactory get() {
    // No provider is read here; a null provider is rejected by the AttendeeViewHolderFactory
    // constructor with a NullPointerException.
    return newInstance(avatarManagerFactoryProvider, clickListenerProvider);
  }

  /**
   * Stores the providers without checks; the holder factory checks them only when get() builds it.
   */
  public static AttendeeViewHolderFactory_Factory create(Provider<ModelCreator> avatarManagerFactoryProvider, Provider<PresentationDialogHost> clickListenerProvider) {
    return new AttendeeViewHolderFactory_Factory(avatarManagerFactoryProvider, clickListenerProvider);
  }

  public static AttendeeViewHolderFactory newInstance(Provider<ModelCreator> avatarManagerFactoryProvider, Provider<PresentationDialogHost> clickListenerProvider) {
    return new AttendeeViewHolderFactory(avatarManagerFactoryProvider, clickListenerProvider);
  }
}
