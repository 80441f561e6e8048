/*
 * Presets for MenuLayoutC: two leading items and a trailing item always stand alone, while
 * collapsibleGroup gives up one member per step of capacity. It holds all five at capacity 4, and
 * two are pulled out at capacity 6 and up while the bar is still short of the item count.
 * allGroups lists all eight items singly.
 */
package toolbar.menu;

import static app.res.VisibleItemsTracker.*;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuGroupsC {
    public static final List<MenuItemGroup> firstGroups, secondGroups, thirdGroups, allGroups;
    static {
        firstGroups = new ArrayList<>(4);
        secondGroups = new ArrayList<>(5);
        thirdGroups = new ArrayList<>(6);
        allGroups = new ArrayList<>(7);

        firstGroups.add(new MenuItemGroup(leadingItem1));
        firstGroups.add(new MenuItemGroup(leadingItem2));
        firstGroups.add(new MenuItemGroup(collapsibleGroup, new int[]{
                collapsibleItem1, collapsibleItem2, collapsibleItem3, collapsibleItem4, collapsibleItem5}));
        firstGroups.add(new MenuItemGroup(trailingItem));

        secondGroups.add(new MenuItemGroup(leadingItem1));
        secondGroups.add(new MenuItemGroup(leadingItem2));
        // At capacity 5 collapsibleItem1 is placed before the group, which keeps its four other
        // members.
        secondGroups.add(new MenuItemGroup(collapsibleItem1));
        secondGroups.add(new MenuItemGroup(collapsibleGroup, new int[]{
                collapsibleItem2, collapsibleItem3, collapsibleItem4, collapsibleItem5}));
        secondGroups.add(new MenuItemGroup(trailingItem));

        thirdGroups.add(new MenuItemGroup(leadingItem1));
        thirdGroups.add(new MenuItemGroup(leadingItem2));
        thirdGroups.add(new MenuItemGroup(collapsibleItem1));
        thirdGroups.add(new MenuItemGroup(collapsibleItem2));
        thirdGroups.add(new MenuItemGroup(collapsibleGroup, new int[]{
                collapsibleItem3, collapsibleItem4, collapsibleItem5}));
        thirdGroups.add(new MenuItemGroup(trailingItem));

        // Eight single entries, chosen from capacity 6 up once capacity reaches the item count.
        allGroups.add(new MenuItemGroup(leadingItem1));
        allGroups.add(new MenuItemGroup(leadingItem2));
        allGroups.add(new MenuItemGroup(collapsibleItem1));
        allGroups.add(new MenuItemGroup(collapsibleItem2));
        allGroups.add(new MenuItemGroup(collapsibleItem3));
        allGroups.add(new MenuItemGroup(collapsibleItem4));
        allGroups.add(new MenuItemGroup(collapsibleItem5));
        allGroups.add(new MenuItemGroup(trailingItem));
    }
}
