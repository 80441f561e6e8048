// Stand-in for the PDF SDK's grouping rule of toolbar items, under the name that the decompiled menu
// layouts of the tree extend (grouping.MenuLayoutBase); the SDK is not served here. layout() fits the
// items into the room for max of them: what does not fit goes into a submenu in the last place.
package grouping;

import android.content.Context;

import com.pspdfkit.ui.toolbar.l_2;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuLayoutBase {

    protected final Context context;

    protected MenuLayoutBase(Context context) {
        this.context = context;
    }

    /** Whether a submenu made by this rule opens when it is clicked. */
    public boolean isSubmenuOpenOnClick() {
        return false;
    }

    public List<l_2> layout(List<l_2> menuItems, int max) {
        if (max <= 0 || menuItems.size() <= max) {
            return menuItems;
        }
        List<l_2> laidOut = new ArrayList<>(menuItems.subList(0, max - 1));
        List<l_2> rest = new ArrayList<>(menuItems.subList(max - 1, menuItems.size()));
        l_2 first = rest.get(0);
        laidOut.add(l_2.c(first.getId(), first.getPosition(), isSubmenuOpenOnClick(), rest, first));
        return laidOut;
    }
}
