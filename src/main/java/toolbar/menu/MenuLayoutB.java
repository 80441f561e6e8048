/*
 * Maps toolbar capacity to MenuGroupsB presets for BaseMenuLayout.
 */
package toolbar.menu;

import android.content.Context;

import java.util.List;

public class MenuLayoutB extends BaseMenuLayout {
    public MenuLayoutB(Context context) {
        super(context);
    }

    @Override
    public List<MenuItemGroup> groupsFor(int i, int length) {
        return
                i == 4 ? MenuGroupsB.firstGroups :
                i == 5 ? MenuGroupsB.secondGroups :
                i == 6 ? MenuGroupsB.thirdGroups :
                i >= 7 && i < 9 ? MenuGroupsB.fourthGroups :
                MenuGroupsB.allGroups;
    }
}
