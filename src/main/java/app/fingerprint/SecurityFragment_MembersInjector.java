package app.fingerprint;

import app.list.decor.FactoryAdapter;

import ch.velsator.boardroom.feature.security.SecurityFragment;

/**
 * Field injector for SecurityFragment; it assigns the field directly.
 */
public abstract class SecurityFragment_MembersInjector {
    public static void injectAdapterFactory(SecurityFragment instance, FactoryAdapter adapterFactory) {
        instance.adapter = adapterFactory;
    }
}
