package toolbar.menu;

import android.content.Context;

import com.pspdfkit.ui.toolbar.l_2;

import grouping.MenuLayoutBase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMenuLayout extends MenuLayoutBase {
    protected BaseMenuLayout(Context context) {
        super(context);
    }

    /**
     * Finds the menu item with the given id among the items and their direct submenu items.
     */
    private l_2 findMenuItem(List<l_2> menuItems, int id) {
        // An item's own id is checked before its submenu, and the first match wins; only one
        // submenu level is searched.
        for (l_2 item : menuItems) {
            if (item.getId() == id) {
                return item;
            }
            if ((item.getSubMenuItems() != null)) {
                for (l_2 sub : item.getSubMenuItems()) {
                    if (sub.getId() == id) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Arranges the menu items into the preset groups for the given capacity before handing them on.
     */
    @Override
    public List<l_2> layout(List<l_2> menuItems, int max) {
        // The group lists are static and shared by every instance; this method only reads them.
        List<MenuItemGroup> groups = groupsFor(max, menuItems.size());
        ArrayList<l_2> newMenuItems = new ArrayList<>(groups.size());
        // Items named in no group are dropped and ids not found are skipped, so the result can be
        // shorter than the groups list.
        for (MenuItemGroup group : groups) {
            int[] ids = group.itemIds;
            if (ids == null) {
                // Single entry without a submenu.
                l_2 item = findMenuItem(menuItems, group.groupId);
                if (item != null) {
                    newMenuItems.add(item);
                }
            } else {
                ArrayList<l_2> subitems = new ArrayList<>(ids.length);
                for (int id : ids) {
                    l_2 item = findMenuItem(menuItems, id);
                    if (item != null) {
                        subitems.add(item);
                    }
                }
                // A group with none of its items present is left out entirely.
                if (!subitems.isEmpty()) {
                    // Reuse an existing group item or create one holding the found items.
                    l_2 groupItem = findMenuItem(menuItems, group.groupId);
                    if (groupItem == null) {
                        // The first found item supplies the position and default selection of the
                        // new group item.
                        groupItem = l_2.c(
                                group.groupId,
                                subitems.get(0).getPosition(),
                                isSubmenuOpenOnClick(),
                                subitems,
                                subitems.get(0));
                        groupItem.setOpenSubmenuOnClick(isSubmenuOpenOnClick());
                    } else {
                        // The existing group item is reused, passed the found items together with
                        // its current default selected item.
                        groupItem.i(subitems, groupItem.getDefaultSelectedMenuItem());
                    }
                    newMenuItems.add(groupItem);
                }
            }
        }
        return super.layout(newMenuItems, max);
    }

    /**
     * Returns the preset groups for the given capacity and number of menu items.
     */
    public abstract List<MenuItemGroup> groupsFor(int length, int menuItems);
}
