package accountsettings;

/**
 * Graph-only: built by AccountSettingsRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AccountSettingsRepository {
    private final Object userPreferences;
    private final Object login;

    public AccountSettingsRepository(Object userPreferences, Object login) {
        this.userPreferences = userPreferences;
        this.login = login;
    }
}
