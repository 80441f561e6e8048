package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * The same Locale given to another numbered factory goes through a different SyncModels method
 * here.
 */
public final class SenaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public SenaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static SenaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new SenaryLocaleFactory(localeProvider);
  }

  public static DateFormatter provideSenaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideSenaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return provideSenaryLocale(localeProvider.get());
  }
}
