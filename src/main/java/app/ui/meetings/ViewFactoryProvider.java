/*
 * Dagger factory returning a new SimpleViewFactory on each get(). The provider itself is a single
 * instance, created lazily on the first getInstance() through the nested holder class.
 */
package app.ui.meetings;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ViewFactoryProvider implements dagger.internal.Factory<SimpleViewFactory> {
    @Override
    public SimpleViewFactory get() {
        return provideViewFactory();
    }

    public static ViewFactoryProvider getInstance() {
        return ViewFactoryProviderHolder.getInstance();
    }

    public static SimpleViewFactory provideViewFactory() {
        return new SimpleViewFactory();
    }

    // JVM class initialisation makes creating INSTANCE lazy and one-time.
    private abstract static class ViewFactoryProviderHolder {
        private static final ViewFactoryProvider INSTANCE = new ViewFactoryProvider();

        static ViewFactoryProvider getInstance() {
            return INSTANCE;
        }
    }
}
