/*
 * Presets that MenuLayoutB picks by toolbar capacity. At capacity 4 there are four submenus; after
 * that, quad items move one step at a time out of quadGroup onto the bar, until allGroups places
 * each item on its own. The lists are filled once in the static initializer and passed to
 * BaseMenuLayout.layout, which keeps each submenu's found members in the listed order and skips
 * absent ids.
 */
package toolbar.menu;

import static app.res.VisibleItemsTracker.*;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuGroupsB {
    public static final List<MenuItemGroup> firstGroups, secondGroups, thirdGroups, fourthGroups, allGroups;

    static {
        firstGroups = new ArrayList<>(4);
        secondGroups = new ArrayList<>(5);
        thirdGroups = new ArrayList<>(6);
        fourthGroups = new ArrayList<>(7);
        allGroups = new ArrayList<>(9);

        firstGroups.add(new MenuItemGroup(leadingPairGroup, new int[]{
                leadingPairItem1, leadingPairItem2}));
        firstGroups.add(new MenuItemGroup(tripleGroup, new int[]{
                tripleItem1, tripleItem2, tripleItem3}));
        firstGroups.add(new MenuItemGroup(trailingPairGroup, new int[]{
                trailingPairItem1, trailingPairItem2}));
        firstGroups.add(new MenuItemGroup(quadGroup, new int[]{
                quadItem1, quadItem2, quadItem3, quadItem4}));

        secondGroups.add(new MenuItemGroup(leadingPairGroup, new int[]{
                leadingPairItem1, leadingPairItem2}));
        secondGroups.add(new MenuItemGroup(tripleGroup, new int[]{
                tripleItem1, tripleItem2, tripleItem3}));
        secondGroups.add(new MenuItemGroup(quadGroup, new int[]{
                quadItem2, quadItem3, quadItem4}));
        secondGroups.add(new MenuItemGroup(trailingPairGroup, new int[]{
                trailingPairItem1, trailingPairItem2}));
        // At capacity 5 quadItem1 leaves quadGroup and goes last, and trailingPairGroup now
        // follows the smaller quadGroup.
        secondGroups.add(new MenuItemGroup(quadItem1));

        thirdGroups.add(new MenuItemGroup(leadingPairGroup, new int[]{
                leadingPairItem1, leadingPairItem2}));
        thirdGroups.add(new MenuItemGroup(tripleGroup, new int[]{
                tripleItem1, tripleItem2, tripleItem3}));
        // At capacity 6 quadItem3 sits between the triple and trailing pair groups, leaving
        // quadGroup with two members.
        thirdGroups.add(new MenuItemGroup(quadItem3));
        thirdGroups.add(new MenuItemGroup(trailingPairGroup, new int[]{
                trailingPairItem1, trailingPairItem2}));
        thirdGroups.add(new MenuItemGroup(quadGroup, new int[]{
                quadItem2, quadItem4}));
        thirdGroups.add(new MenuItemGroup(quadItem1));

        fourthGroups.add(new MenuItemGroup(leadingPairGroup, new int[]{
                leadingPairItem1, leadingPairItem2}));
        fourthGroups.add(new MenuItemGroup(tripleGroup, new int[]{
                tripleItem1, tripleItem2, tripleItem3}));
        // At capacities 7 and 8 quadGroup is gone: its four items are spread out individually
        // around trailingPairGroup.
        fourthGroups.add(new MenuItemGroup(quadItem2));
        fourthGroups.add(new MenuItemGroup(quadItem3));
        fourthGroups.add(new MenuItemGroup(trailingPairGroup, new int[]{
                trailingPairItem1, trailingPairItem2}));
        fourthGroups.add(new MenuItemGroup(quadItem4));
        fourthGroups.add(new MenuItemGroup(quadItem1));

        // Eleven single entries, used for every capacity MenuLayoutB does not map to another list;
        // the quad items keep the same relative spots as in fourthGroups.
        allGroups.add(new MenuItemGroup(leadingPairItem1));
        allGroups.add(new MenuItemGroup(leadingPairItem2));
        allGroups.add(new MenuItemGroup(tripleItem1));
        allGroups.add(new MenuItemGroup(tripleItem2));
        allGroups.add(new MenuItemGroup(tripleItem3));
        allGroups.add(new MenuItemGroup(quadItem2));
        allGroups.add(new MenuItemGroup(quadItem3));
        allGroups.add(new MenuItemGroup(trailingPairItem1));
        allGroups.add(new MenuItemGroup(trailingPairItem2));
        allGroups.add(new MenuItemGroup(quadItem4));
        allGroups.add(new MenuItemGroup(quadItem1));
    }

}
