/*
 * Supplies a new AuthRequestFactory on every get() call through Dagger's Factory interface, while
 * the factory object itself is one shared instance held by a nested holder class.
 */
package app.auth2;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class SessionProvider implements dagger.internal.Factory<AuthRequestFactory> {
    @Override
    public AuthRequestFactory get() {
        return provideSession();
    }

    public static SessionProvider getInstance() {
        return SessionProviderHolder.getInstance();
    }

    public static AuthRequestFactory provideSession() {
        return new AuthRequestFactory();
    }

    // The JVM initialises this holder only on the first getInstance() call, so INSTANCE is created
    // once and lazily, with no explicit locking.
    private abstract static class SessionProviderHolder {
        private static final SessionProvider INSTANCE = new SessionProvider();

        static SessionProvider getInstance() {
            return INSTANCE;
        }
    }
}
