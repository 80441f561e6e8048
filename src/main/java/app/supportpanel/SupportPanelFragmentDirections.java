package app.supportpanel;

import app.options.ActionDirection;
import app.options.NavDirection;

import ch.velsator.boardroom.R;

public abstract class SupportPanelFragmentDirections {
    /**
     * Navigates by action id alone; the direction carries no arguments.
     */
    public static NavDirection actionOpenPanel() {
        return new ActionDirection(R.id.action_open_panel);
    }
}
