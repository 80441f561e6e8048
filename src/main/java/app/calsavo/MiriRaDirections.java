/*
 * Builds NavDirections for the tasks-and-decisions screen. The details and change-status actions
 * share itemArguments, which fills a fresh Bundle and rejects null required values through
 * required; change-status then adds an editor flag. Each returned Action just holds its action id
 * and that Bundle.
 */
package app.calsavo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.velsator.boardroom.R;
import ch.velsator.boardroom.feature.mirira.MiriRaMode;

/**
 * Navigation directions out of the tasks-and-decisions overview. The argument names are the keys
 * the receiving screens read from their arguments.
 */
public abstract class MiriRaDirections {

    public static NavDirections toDetailsGraph(String roomId, MiriRaMode mode, String itemId, String attachedItemId, String attachedAgendaItemId) {
        // roomId, mode and itemId must be non-null or IllegalArgumentException is thrown; the two
        // attached ids may be null and are stored as null.
        Bundle arguments = itemArguments(roomId, mode, itemId, attachedItemId, attachedAgendaItemId);
        return new Action(R.id.action_tasks_and_decisions_to_details, arguments);
    }

    public static NavDirections toChangeStatusGraph(String roomId, MiriRaMode mode, String itemId, boolean hasEditorAccess, String attachedItemId, String attachedAgendaItemId) {
        Bundle arguments = itemArguments(roomId, mode, itemId, attachedItemId, attachedAgendaItemId);
        // Added after the shared keys, so this Bundle carries six entries where the details one
        // carries five.
        arguments.putBoolean("hasEditorAccess", hasEditorAccess);
        return new Action(R.id.action_tasks_and_decisions_to_change_status, arguments);
    }

    public static NavDirections toFiltersBottomSheet(MiriRaMode mode) {
        Bundle arguments = new Bundle();
        // MiriRaMode goes in through putSerializable, so the receiving screen reads it back as a
        // Serializable and casts it.
        arguments.putSerializable("mode", required("mode", mode));
        return new Action(R.id.action_tasks_and_decisions_to_filters, arguments);
    }

    public static NavDirections toDismissAction() {
        // Carries no arguments, so ActionOnlyNavDirections is enough and no Bundle is built.
        return new ActionOnlyNavDirections(R.id.action_tasks_and_decisions_to_teaser_request_details);
    }

    private static Bundle itemArguments(String roomId, MiriRaMode mode, String itemId, String attachedItemId, String attachedAgendaItemId) {
        Bundle arguments = new Bundle();
        arguments.putString("roomId", required("roomId", roomId));
        arguments.putSerializable("mode", required("mode", mode));
        arguments.putString("itemId", required("itemId", itemId));
        arguments.putString("attachedItemId", attachedItemId);
        arguments.putString("attachedAgendaItemId", attachedAgendaItemId);
        return arguments;
    }

    /**
     * Returns the value unchanged so checks can nest inside put calls; the name appears quoted in
     * the message.
     */
    private static <T> T required(String name, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument \"" + name + "\" is marked as non-null but was passed a null value.");
        }
        return value;
    }

    private static final class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        private Action(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
