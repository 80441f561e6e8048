package ch.velsator.boardroom.feature.profile;

import app.navigation.SettingsFlowNavigator;
import app.network.NetworkState;

import cybevel.ModelCreator;

import dagger.Lazy;

import kotlinx.coroutines.flow.Flow;

/**
 * Field injectors for ProfileFragment, under the names the graph calls them: the account manager is
 * the avatar manager factory, the logout handler the connectivity flow the screen waits on, and the
 * screen presenter its settings flow navigator. Each one assigns its field directly.
 */
public abstract class ProfileFragment_MembersInjector {
    public static void injectAccountManager(ProfileFragment instance, ModelCreator avatarManagerFactory) {
        instance.avatarManagerFactory = avatarManagerFactory;
    }

    public static void injectLogoutHandler(ProfileFragment instance, Lazy<Flow<NetworkState>> connectivityFlow) {
        instance.connectivityFlow = connectivityFlow;
    }

    public static void injectScreenPresenter(ProfileFragment instance, SettingsFlowNavigator settingsFlowNavigator) {
        instance.settingsFlowNavigator = settingsFlowNavigator;
    }
}
