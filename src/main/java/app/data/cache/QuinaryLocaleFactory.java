/*
 * Produces a DateTimeFormatter for a Locale through SyncModels.provideQuinaryLocale, as a Dagger
 * factory; get reads the Locale provider on every call and caches nothing.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class QuinaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public QuinaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static QuinaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new QuinaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter provideQuinaryLocale(Locale locale) {
    // A null result from SyncModels is turned into an exception here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideQuinaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return provideQuinaryLocale(localeProvider.get());
  }
}
