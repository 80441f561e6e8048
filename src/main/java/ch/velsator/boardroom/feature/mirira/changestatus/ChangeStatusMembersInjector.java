package ch.velsator.boardroom.feature.mirira.changestatus;

import app.presentation.MiriRaNavigator;

/**
 * Field injector for MiriRaChangeStatusFragment: the coordinator is its flow navigator. It assigns
 * the field directly.
 */
public abstract class ChangeStatusMembersInjector {
    public static void injectCoordinator(MiriRaChangeStatusFragment instance, MiriRaNavigator miriRaFlowNavigator) {
        instance.miriRaFlowNavigator = miriRaFlowNavigator;
    }
}
