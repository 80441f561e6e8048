package ch.velsator.boardroom.feature.settings;

import app.list.decor.FactoryAdapter;
import app.navigation.SettingsFlowNavigator;

/**
 * Field injectors for SettingsFragment: the screen presenter is its settings flow navigator and
 * the adapter factory its adapter. Each one assigns its field directly.
 */
public abstract class SettingsFragment_MembersInjector {
    public static void injectScreenPresenter(SettingsFragment instance, SettingsFlowNavigator settingsFlowNavigator) {
        instance.settingsFlowNavigator = settingsFlowNavigator;
    }

    public static void injectAdapterFactory(SettingsFragment instance, FactoryAdapter adapter) {
        instance.adapter = adapter;
    }
}
