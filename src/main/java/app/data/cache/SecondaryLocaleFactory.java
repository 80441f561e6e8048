/*
 * Maps a Locale to a DateTimeFormatter through SyncModels.provideSecondaryLocale, as a Dagger
 * factory whose get reads the Locale provider anew on every call and passes the value to the
 * static provide method.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Shares Locale input and DateTimeFormatter output with its siblings; only the SyncModels method
 * called differs.
 */
public final class SecondaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public SecondaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static SecondaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new SecondaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter provideSecondaryLocale(Locale locale) {
    // A null formatter from SyncModels makes checkNotNullFromProvides throw, so none is ever
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideSecondaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return provideSecondaryLocale(localeProvider.get());
  }
}
