/*
 * Supplies navigation directions for the support panel. actionOpenPanel returns an argument-free
 * action for the open-panel id.
 */
package app.supportpanel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.velsator.boardroom.R;

public abstract class SupportPanelFragmentDirections {
    public static NavDirections actionOpenPanel() {
        return new ActionOnlyNavDirections(R.id.action_open_panel);
    }
}
