package app.data.cache;

import format.DateFormatter;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Output depends on the Locale supplied at each get(); this factory stores no formatter itself.
 */
public final class QuinaryLocaleFactory implements Bg.e_2<DateFormatter> {
  private final Provider<Locale> localeProvider;

  public QuinaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static QuinaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new QuinaryLocaleFactory(localeProvider);
  }

  public static DateFormatter provideQuinaryLocale(Locale locale) {
    return Bg.i_2.d(SyncModels.INSTANCE.provideQuinaryLocale(locale));
  }

  @Override
  public DateFormatter get() {
    return provideQuinaryLocale(localeProvider.get());
  }
}
