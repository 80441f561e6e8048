/*
 * Maps toolbar capacity to MenuGroupsC presets for BaseMenuLayout.
 */
package toolbar.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MenuLayoutC extends BaseMenuLayout {
    public MenuLayoutC(Context context) {
        super(context);
    }

    @Override
    public List<MenuItemGroup> groupsFor(int i, int length) {
        return
                i < 4 ? new ArrayList<>(i) :
                i == 4 ? MenuGroupsC.firstGroups :
                i == 5 ? MenuGroupsC.secondGroups :
                i >= 6 && i < length ? MenuGroupsC.thirdGroups :
                MenuGroupsC.allGroups;
    }
}
