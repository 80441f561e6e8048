/*
 * Fixed group presets that MenuLayoutA chooses by toolbar capacity and BaseMenuLayout.layout turns
 * into menu items, all built once in the static initializer. An entry with member ids becomes a
 * submenu, and an entry with one id is placed directly. Layout looks each id up among the current
 * items and their direct submenus and skips ids it can't find, dropping a submenu whose members
 * are all absent. From one list to the next, items leave their submenus as room grows.
 */
package toolbar.menu;

import static app.res.VisibleItemsTracker.*;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuGroupsA {
    /**
     * Each list's top-level entry count equals the lowest capacity it serves in MenuLayoutA: 4, 5,
     * 6, 8 and 10. The lists are static mutable ArrayLists returned as they are, so changing one
     * alters every later layout.
     */
    public static final List<MenuItemGroup> firstGroups, secondGroups, thirdGroups, fourthGroups, fifthGroups, allGroups;

    static {
        firstGroups = new ArrayList<>(4);
        secondGroups = new ArrayList<>(5);
        thirdGroups = new ArrayList<>(6);
        fourthGroups = new ArrayList<>(8);
        fifthGroups = new ArrayList<>(10);
        allGroups = new ArrayList<>(20);

        // At capacity 4 nearly everything sits in two large submenus, with standaloneItem as the
        // one direct entry.
        firstGroups.add(new MenuItemGroup(mainGroup, new int[]{
                mainItem1, mainItem2, mainItem3, mainItem4, mainItem5, mainItem6, mainItem7, mainItem8, mainItem9,
                mainItem10, mainItem11, mainItem12, mainItem13, mainItem14}));
        firstGroups.add(new MenuItemGroup(secondaryGroup, new int[]{
                secondaryItem1, secondaryItem2, secondaryItem3, secondaryItem4, secondaryItem5, secondaryItem6,
                secondaryItem7, secondaryItem8, secondaryItem9, secondaryItem10}));
        firstGroups.add(new MenuItemGroup(standaloneItem));
        firstGroups.add(new MenuItemGroup(closingGroup, new int[]{
                closingItem1, closingItem2}));

        secondGroups.add(new MenuItemGroup(mainGroup, new int[]{
                mainItem1, mainItem2, mainItem3, mainItem4, mainItem5}));
        // Order matters here: when layout has to create this group item, the first found member
        // becomes its default selection and lends it its position, so mainItem7 leads if present,
        // and mainItem6 leads if mainItem7 is absent.
        secondGroups.add(new MenuItemGroup(mainSplitGroup, new int[]{
                mainItem7, mainItem6, mainItem8, mainItem9, mainItem10, mainItem11, mainItem12, mainItem13, mainItem14}));
        secondGroups.add(new MenuItemGroup(secondaryGroup, new int[]{
                secondaryItem1, secondaryItem2, secondaryItem3, secondaryItem4, secondaryItem5, secondaryItem6,
                secondaryItem7, secondaryItem8, secondaryItem9, secondaryItem10}));
        secondGroups.add(new MenuItemGroup(standaloneItem));
        secondGroups.add(new MenuItemGroup(closingGroup, new int[]{
                closingItem1, closingItem2}));

        thirdGroups.add(new MenuItemGroup(mainGroup, new int[]{
                mainItem1, mainItem2, mainItem3, mainItem4, mainItem5}));
        thirdGroups.add(new MenuItemGroup(mainSplitGroup, new int[]{
                mainItem7, mainItem6, mainItem8, mainItem9, mainItem10}));
        thirdGroups.add(new MenuItemGroup(secondaryGroup, new int[]{
                secondaryItem1, secondaryItem2, secondaryItem3, secondaryItem4, secondaryItem5, secondaryItem6,
                secondaryItem7, secondaryItem8, secondaryItem9, secondaryItem10}));
        // From capacity 6 the main items span three submenus: 1 to 5, then 7, 6 and 8 to 10, then
        // 11 to 14, which are placed after the secondary group.
        thirdGroups.add(new MenuItemGroup(mainTailGroup, new int[]{
                mainItem11, mainItem12, mainItem13, mainItem14}));
        thirdGroups.add(new MenuItemGroup(standaloneItem));
        thirdGroups.add(new MenuItemGroup(closingGroup, new int[]{
                closingItem1, closingItem2}));

        fourthGroups.add(new MenuItemGroup(mainGroup, new int[]{
                mainItem1, mainItem2, mainItem3, mainItem4, mainItem5}));
        fourthGroups.add(new MenuItemGroup(mainSplitGroup, new int[]{
                mainItem7, mainItem6, mainItem8, mainItem9, mainItem10}));
        fourthGroups.add(new MenuItemGroup(secondaryGroup, new int[]{
                secondaryItem1, secondaryItem2, secondaryItem3, secondaryItem4, secondaryItem5, secondaryItem6,
                secondaryItem7, secondaryItem8, secondaryItem9}));
        fourthGroups.add(new MenuItemGroup(mainTailGroup, new int[]{
                mainItem11, mainItem12, mainItem13, mainItem14}));
        // From capacity 8 secondaryItem10 leaves its submenu, and the closing items stand alone in
        // place of closingGroup.
        fourthGroups.add(new MenuItemGroup(secondaryItem10));
        fourthGroups.add(new MenuItemGroup(standaloneItem));
        fourthGroups.add(new MenuItemGroup(closingItem1));
        fourthGroups.add(new MenuItemGroup(closingItem2));

        fifthGroups.add(new MenuItemGroup(mainGroup, new int[]{
                mainItem1, mainItem2, mainItem3, mainItem4, mainItem5, mainItem9}));
        // mainGroup keeps its id but has a different member set; if the menu already has an item
        // with that id, layout swaps in the members found here and keeps that item's current
        // default selection.
        fifthGroups.add(new MenuItemGroup(mainItem6));
        fifthGroups.add(new MenuItemGroup(mainItem8));
        fifthGroups.add(new MenuItemGroup(mainItem10));
        fifthGroups.add(new MenuItemGroup(secondaryGroup, new int[]{
                secondaryItem1, secondaryItem2, secondaryItem3, secondaryItem4, secondaryItem5, secondaryItem6,
                secondaryItem7, secondaryItem8, secondaryItem9}));
        fifthGroups.add(new MenuItemGroup(mainTailGroup, new int[]{
                mainItem11, mainItem12, mainItem13, mainItem14}));
        fifthGroups.add(new MenuItemGroup(secondaryItem10));
        fifthGroups.add(new MenuItemGroup(standaloneItem));
        fifthGroups.add(new MenuItemGroup(closingItem1));
        fifthGroups.add(new MenuItemGroup(closingItem2));

        // All entries are single, so there are no submenus; MenuLayoutA falls back to this list
        // when capacity is under 4 or at least the item count.
        allGroups.add(new MenuItemGroup(mainItem1));
        allGroups.add(new MenuItemGroup(mainItem2));
        allGroups.add(new MenuItemGroup(mainItem3));
        allGroups.add(new MenuItemGroup(mainItem4));
        allGroups.add(new MenuItemGroup(mainItem5));
        allGroups.add(new MenuItemGroup(mainItem6));
        allGroups.add(new MenuItemGroup(mainItem8));
        allGroups.add(new MenuItemGroup(mainItem9));
        allGroups.add(new MenuItemGroup(mainItem10));
        allGroups.add(new MenuItemGroup(secondaryItem1));
        allGroups.add(new MenuItemGroup(secondaryItem2));
        allGroups.add(new MenuItemGroup(secondaryItem3));
        allGroups.add(new MenuItemGroup(secondaryItem4));
        allGroups.add(new MenuItemGroup(secondaryItem5));
        allGroups.add(new MenuItemGroup(secondaryItem6));
        allGroups.add(new MenuItemGroup(secondaryItem7));
        allGroups.add(new MenuItemGroup(secondaryItem8));
        allGroups.add(new MenuItemGroup(secondaryItem9));
        allGroups.add(new MenuItemGroup(mainItem11));
        allGroups.add(new MenuItemGroup(mainItem12));
        allGroups.add(new MenuItemGroup(mainItem13));
        allGroups.add(new MenuItemGroup(mainItem14));
        allGroups.add(new MenuItemGroup(secondaryItem10));
        allGroups.add(new MenuItemGroup(standaloneItem));
        allGroups.add(new MenuItemGroup(closingItem1));
        allGroups.add(new MenuItemGroup(closingItem2));
    }
}
