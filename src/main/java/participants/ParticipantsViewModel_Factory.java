/*
 * Builds LoginViewModel instances for the graph from three raw providers. get reads each provider
 * once, casts the values to AuthController, UserSetupSync and Context in that order, and hands
 * them to newInstance. create is the entry the graph uses, and newInstance also serves callers
 * that already hold the values.
 */
package participants;

import android.content.Context;
import app.auth.AuthController;
import app.auth.UserSetupSync;
import app.login.LoginViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LoginViewModel from its providers; each get() asks them again for a new one.
 */
public final class ParticipantsViewModel_Factory implements Factory {
    private final Provider authControllerProvider;
    /**
     * Its value is cast to UserSetupSync and becomes the second constructor argument.
     */
    private final Provider sessionControllerProvider;
    private final Provider contextProvider;

    public ParticipantsViewModel_Factory(Provider authControllerProvider, Provider sessionControllerProvider, Provider contextProvider) {
        this.authControllerProvider = authControllerProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LoginViewModel get() {
        // Nothing is cached, so two calls give two distinct view models.
        return newInstance((AuthController) authControllerProvider.get(), (UserSetupSync) sessionControllerProvider.get(), (Context) contextProvider.get());
    }

    public static ParticipantsViewModel_Factory create(Provider authControllerProvider, Provider sessionControllerProvider, Provider contextProvider) {
        return new ParticipantsViewModel_Factory(authControllerProvider, sessionControllerProvider, contextProvider);
    }

    public static LoginViewModel newInstance(AuthController authController, UserSetupSync sessionController, Context context) {
        return new LoginViewModel(authController, sessionController, context);
    }
}
