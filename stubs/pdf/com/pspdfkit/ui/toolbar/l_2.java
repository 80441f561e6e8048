// Stand-in for the PDF SDK's toolbar menu item (R8 name com.pspdfkit.ui.toolbar.l_2), the SDK not
// being served here: a button of an annotation toolbar, with its icon, title and side (b_2), or a
// submenu holding other items, one of them its default.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class l_2 extends ImageButton {

    /** The side of the toolbar that an item sits on. */
    public enum b_2 {
        START,
        END
    }

    private final b_2 position;
    private final boolean selectable;
    private List<l_2> subMenuItems;
    private l_2 defaultSelectedMenuItem;
    private boolean openSubmenuOnClick;
    private boolean closeSubmenuOnItemClick = true;
    private boolean tintingEnabled = true;
    private boolean displayOutsideOfSubmenuIfPossible;
    private int iconColor;
    private int activatedIconColor;

    private l_2(Context context, int id, b_2 position, boolean selectable) {
        super(context);
        setId(id);
        this.position = position;
        this.selectable = selectable;
    }

    /** A single item. */
    public static l_2 e(Context context, int id, Drawable icon, String title, int iconColor,
            int activatedIconColor, b_2 position, boolean selectable) {
        l_2 item = new l_2(context, id, position, selectable);
        item.setContentDescription(title);
        item.iconColor = iconColor;
        item.activatedIconColor = activatedIconColor;
        item.setIcon(icon);
        return item;
    }

    /** A submenu of the items, showing its default item. */
    public static l_2 c(int id, b_2 position, boolean openSubmenuOnClick, List<l_2> items, l_2 defaultItem) {
        l_2 group = new l_2(defaultItem.getContext(), id, position, false);
        group.openSubmenuOnClick = openSubmenuOnClick;
        group.iconColor = defaultItem.iconColor;
        group.activatedIconColor = defaultItem.activatedIconColor;
        group.i(items, defaultItem);
        return group;
    }

    /** Replaces the submenu's items and its default item. */
    public void i(List<l_2> items, l_2 defaultItem) {
        subMenuItems = new ArrayList<>(items);
        defaultSelectedMenuItem = defaultItem;
        if (defaultItem != null) {
            setImageDrawable(defaultItem.getDrawable());
            setContentDescription(defaultItem.getContentDescription());
        }
    }

    public List<l_2> getSubMenuItems() {
        return subMenuItems;
    }

    public l_2 getDefaultSelectedMenuItem() {
        return defaultSelectedMenuItem;
    }

    public b_2 getPosition() {
        return position;
    }

    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
        applyTint();
    }

    public void setIconColor(int color) {
        iconColor = color;
        applyTint();
    }

    public void setTintingEnabled(boolean enabled) {
        tintingEnabled = enabled;
        applyTint();
    }

    public void setOpenSubmenuOnClick(boolean open) {
        openSubmenuOnClick = open;
    }

    public boolean isOpenSubmenuOnClick() {
        return openSubmenuOnClick;
    }

    public void setCloseSubmenuOnItemClick(boolean close) {
        closeSubmenuOnItemClick = close;
    }

    public boolean isCloseSubmenuOnItemClick() {
        return closeSubmenuOnItemClick;
    }

    public void setDisplayOutsideOfSubmenuIfPossible(boolean display) {
        displayOutsideOfSubmenuIfPossible = display;
    }

    public boolean isDisplayOutsideOfSubmenuIfPossible() {
        return displayOutsideOfSubmenuIfPossible;
    }

    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selectable && selected);
        applyTint();
    }

    private void applyTint() {
        setImageTintList(tintingEnabled ? ColorStateList.valueOf(isSelected() ? activatedIconColor : iconColor) : null);
    }
}
