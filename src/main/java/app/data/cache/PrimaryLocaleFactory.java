package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Same input as the other numbered locale factories; only the SyncModels method called differs.
 */
public final class PrimaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public PrimaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static PrimaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new PrimaryLocaleFactory(localeProvider);
  }

  public static DateFormatter providePrimaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.providePrimaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return providePrimaryLocale(localeProvider.get());
  }
}
