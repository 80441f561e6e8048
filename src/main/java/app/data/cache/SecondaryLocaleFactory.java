package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Shares Locale input and DateFormatter output with its siblings; only the SyncModels method
 * called differs.
 */
public final class SecondaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public SecondaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static SecondaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new SecondaryLocaleFactory(localeProvider);
  }

  public static DateFormatter provideSecondaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideSecondaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return provideSecondaryLocale(localeProvider.get());
  }
}
