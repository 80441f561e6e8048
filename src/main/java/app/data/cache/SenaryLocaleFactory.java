/*
 * Turns a Locale into a DateTimeFormatter through SyncModels.provideSenaryLocale, as a Dagger
 * factory; get reads the Locale from its provider on each call.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class SenaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public SenaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static SenaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new SenaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter provideSenaryLocale(Locale locale) {
    // Throws if SyncModels returns null, so get never yields a null formatter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideSenaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return provideSenaryLocale(localeProvider.get());
  }
}
