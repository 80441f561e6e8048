/*
 * Chooses MenuGroupsA presets by toolbar capacity and makes created group items open their submenu
 * on click.
 */
package toolbar.menu;

import android.content.Context;

import java.util.List;

public class MenuLayoutA extends BaseMenuLayout {
    public MenuLayoutA(Context context) {
        super(context);
    }

    @Override
    public boolean isSubmenuOpenOnClick() {
        return true;
    }

    @Override
    public List<MenuItemGroup> groupsFor(int i, int length) {
        return
                i == 4 ? MenuGroupsA.firstGroups :
                i == 5 ? MenuGroupsA.secondGroups :
                i >= 6 && i < 8 ? MenuGroupsA.thirdGroups :
                i >= 8 && i < 10 ? MenuGroupsA.fourthGroups :
                i >= 10 && i < length ? MenuGroupsA.fifthGroups :
                MenuGroupsA.allGroups;
    }
}
