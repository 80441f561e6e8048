/*
 * Callback contract that binds an Action2 item together with a member id string.
 */
package cybevel;

import app.preparedness.model.Action2;

public interface ItemBinder {
    void bindItem(Action2 item, String memberId);
}
