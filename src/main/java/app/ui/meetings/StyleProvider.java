/*
 * Dagger factory for DateRangeFormatter. Each get() resolves all six providers (four
 * DateTimeFormatters, a Clock and Android Resources) and passes the values to provideStyle, which
 * constructs a new DateRangeFormatter. The constructor and create() only store providers, so
 * nothing is resolved before get(). The names theme, color, size, textColor and font are kept as
 * they stand; only the types and their order carry meaning.
 */
package app.ui.meetings;

import android.content.res.Resources;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class StyleProvider implements dagger.internal.Factory<DateRangeFormatter> {
    // Four providers share the type DateTimeFormatter. Only constructor order decides which value fills which
    // DateRangeFormatter slot.
    private final Provider<org.threeten.bp.format.DateTimeFormatter> themeProvider;

    private final Provider<org.threeten.bp.format.DateTimeFormatter> colorProvider;

    private final Provider<org.threeten.bp.format.DateTimeFormatter> sizeProvider;

    private final Provider<org.threeten.bp.format.DateTimeFormatter> textColorProvider;

    // Supplies the Clock that becomes DateRangeFormatter's fifth constructor argument.
    private final Provider<org.threeten.bp.Clock> fontProvider;

    // Resources are resolved on every get(), so each DateRangeFormatter receives whatever
    // Resources this provider returns at that moment, and they are passed last.
    private final Provider<Resources> resourcesProvider;

    public StyleProvider(Provider<org.threeten.bp.format.DateTimeFormatter> themeProvider,
                         Provider<org.threeten.bp.format.DateTimeFormatter> colorProvider,
                         Provider<org.threeten.bp.format.DateTimeFormatter> sizeProvider,
                         Provider<org.threeten.bp.format.DateTimeFormatter> textColorProvider,
                         Provider<org.threeten.bp.Clock> fontProvider,
                         Provider<Resources> resourcesProvider) {
        this.themeProvider = themeProvider;
        this.colorProvider = colorProvider;
        this.sizeProvider = sizeProvider;
        this.textColorProvider = textColorProvider;
        this.fontProvider = fontProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public DateRangeFormatter get() {
        // Java evaluates the arguments left to right, so the providers are called in field order.
        // If any of them throws, no DateRangeFormatter is built.
        return provideStyle(
                themeProvider.get(),
                colorProvider.get(),
                sizeProvider.get(),
                textColorProvider.get(),
                fontProvider.get(),
                resourcesProvider.get());
    }

    // Static counterpart of the constructor. Callers must keep the same four-formatter order,
    // because a swap of same-typed providers compiles without error.
    public static StyleProvider create(Provider<org.threeten.bp.format.DateTimeFormatter> themeProvider,
                                       Provider<org.threeten.bp.format.DateTimeFormatter> colorProvider,
                                       Provider<org.threeten.bp.format.DateTimeFormatter> sizeProvider,
                                       Provider<org.threeten.bp.format.DateTimeFormatter> textColorProvider,
                                       Provider<org.threeten.bp.Clock> fontProvider,
                                       Provider<Resources> resourcesProvider) {
        return new StyleProvider(
                themeProvider,
                colorProvider,
                sizeProvider,
                textColorProvider,
                fontProvider,
                resourcesProvider);
    }

    public static DateRangeFormatter provideStyle(org.threeten.bp.format.DateTimeFormatter themeProvider,
                                                  org.threeten.bp.format.DateTimeFormatter colorProvider,
                                                  org.threeten.bp.format.DateTimeFormatter sizeProvider,
                                                  org.threeten.bp.format.DateTimeFormatter textColorProvider,
                                                  org.threeten.bp.Clock fontProvider, Resources resources) {
        // The values go through unchanged and in the order received, straight into the
        // DateRangeFormatter constructor.
        return new DateRangeFormatter(
                themeProvider,
                colorProvider,
                sizeProvider,
                textColorProvider,
                fontProvider,
                resources);
    }
}
