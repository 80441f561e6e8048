package ch.velsator.boardroom.feature.mirira.teaser;

import app.presentation.MiriRaNavigator;

import dagger.Lazy;

/**
 * Field injectors for MiriRaTeaserRequestDetailsFragment: the account is its lazy connectivity
 * flow and the coordinator its flow navigator. Each one assigns its field directly.
 */
public abstract class TeaserRequestDetailsMembersInjector {
    public static void injectAccount(MiriRaTeaserRequestDetailsFragment instance, Lazy connectivityFlow) {
        instance.connectivityFlow = connectivityFlow;
    }

    public static void injectCoordinator(MiriRaTeaserRequestDetailsFragment instance, MiriRaNavigator flowNavigator) {
        instance.flowNavigator = flowNavigator;
    }
}
