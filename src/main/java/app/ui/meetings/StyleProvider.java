package app.ui.meetings;

import android.content.res.Resources;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class StyleProvider implements Bg.e_2<DateRangeFormatter> {
    // Four providers share the type Bl.a_2. Only constructor order decides which value fills which
    // DateRangeFormatter slot.
    private final Provider<Bl.a_2> themeProvider;

    private final Provider<Bl.a_2> colorProvider;

    private final Provider<Bl.a_2> sizeProvider;

    private final Provider<Bl.a_2> textColorProvider;

    private final Provider<zl.a_2> fontProvider;

    private final Provider<Resources> resourcesProvider;

    public StyleProvider(Provider<Bl.a_2> themeProvider,
                         Provider<Bl.a_2> colorProvider,
                         Provider<Bl.a_2> sizeProvider,
                         Provider<Bl.a_2> textColorProvider,
                         Provider<zl.a_2> fontProvider,
                         Provider<Resources> resourcesProvider) {
        this.themeProvider = themeProvider;
        this.colorProvider = colorProvider;
        this.sizeProvider = sizeProvider;
        this.textColorProvider = textColorProvider;
        this.fontProvider = fontProvider;
        this.resourcesProvider = resourcesProvider;
    }

    // Calls all six providers in field order on each call and builds a new DateRangeFormatter.
    // Nothing here checks the results for null.
    @Override
    public DateRangeFormatter get() {
        return provideStyle(
                themeProvider.get(),
                colorProvider.get(),
                sizeProvider.get(),
                textColorProvider.get(),
                fontProvider.get(),
                resourcesProvider.get());
    }

    // Argument order must match the constructor exactly; four parameters share a type, so a swap
    // still compiles.
    public static StyleProvider create(Provider<Bl.a_2> themeProvider,
                                       Provider<Bl.a_2> colorProvider,
                                       Provider<Bl.a_2> sizeProvider,
                                       Provider<Bl.a_2> textColorProvider,
                                       Provider<zl.a_2> fontProvider,
                                       Provider<Resources> resourcesProvider) {
        return new StyleProvider(
                themeProvider,
                colorProvider,
                sizeProvider,
                textColorProvider,
                fontProvider,
                resourcesProvider);
    }

    // The parameter names end in Provider but hold values that were already fetched. They reach
    // DateRangeFormatter in the order received.
    public static DateRangeFormatter provideStyle(Bl.a_2 themeProvider,
                                                  Bl.a_2 colorProvider,
                                                  Bl.a_2 sizeProvider,
                                                  Bl.a_2 textColorProvider,
                                                  zl.a_2 fontProvider, Resources resources) {
        return new DateRangeFormatter(
                themeProvider,
                colorProvider,
                sizeProvider,
                textColorProvider,
                fontProvider,
                resources);
    }
}
