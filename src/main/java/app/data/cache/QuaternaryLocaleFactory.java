/*
 * Converts a Locale into a DateTimeFormatter through SyncModels.provideQuaternaryLocale, as a
 * Dagger factory whose get queries the Locale provider anew on each call.
 */
package app.data.cache;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class QuaternaryLocaleFactory implements dagger.internal.Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public QuaternaryLocaleFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static QuaternaryLocaleFactory create(Provider<Locale> localeProvider) {
    return new QuaternaryLocaleFactory(localeProvider);
  }

  public static DateTimeFormatter provideQuaternaryLocale(Locale locale) {
    // Throws when SyncModels returns null, so callers of get always receive a formatter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideQuaternaryLocale(locale));
  }

  @Override
  public DateTimeFormatter get() {
    return provideQuaternaryLocale(localeProvider.get());
  }
}
