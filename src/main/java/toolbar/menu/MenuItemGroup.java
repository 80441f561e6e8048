/*
 * Describes one preset slot: a group id with member ids becomes a submenu, and a lone id becomes a
 * single item. The constructor checks submenu group ids against a fixed list, logs an error for
 * unknown ones and maps three legacy ids to their current ones.
 */
package toolbar.menu;

import static app.res.VisibleItemsTracker.*;

import android.content.Context;
import android.util.Log;

import com.pspdfkit.internal.uf_2;
import com.pspdfkit.internal.ul_2;
import com.pspdfkit.internal.v_2;

import java.util.Arrays;
import java.util.List;

public class MenuItemGroup {
    /**
     * A raw list of boxed ids; contains(groupId) boxes the int argument to Integer, so the check
     * compares by value.
     */
    private final static List validGroupIds = Arrays.asList(mainGroup, secondaryGroup, mainSplitGroup, mainTailGroup,
            closingGroup, trailingPairGroup, leadingPairGroup, tripleGroup, quadGroup, collapsibleGroup);

    public final int groupId;
    public final int[] itemIds;

    public MenuItemGroup(int groupId) {
        this(groupId, null);
    }

    public MenuItemGroup(int groupId, int[] itemIds) {
        // Only submenu entries are checked; a single-item entry built with a null itemIds keeps
        // any id without logging.
        if (!validGroupIds.contains(groupId) && itemIds != null) {
            Context context = uf_2.e();
            // With no context the message names the id as unknown and uses fallback wording.
            String knownId = (context != null) ? context.getResources().getResourceEntryName(groupId) : "unknown";
            String ididEntry = (context != null) ? v_2.a("are ").append(ul_2.a(validGroupIds, context)).toString() : "start with pspdf__annotation_creation_toolbar_group or pspdf__annotation_editing_toolbar_group";
            String message = String.format(
                    "Illegal id (%s) was passed in for group MenuItem. Valid ids %s. " +
                            "This will throw an exception starting with PSPDFKit for Android 7.0",
                    knownId, ididEntry);
            // The exception is attached to the log entry and not thrown, so construction goes on;
            // unknown ids other than the three legacy ones are kept unchanged.
            Log.e("PSPDFKit", message,
                    new IllegalArgumentException(message));
            // Map legacy group ids to their current ones.
            if (groupId == legacyClosingGroup) {
                groupId = closingGroup;
            } else if (groupId == legacyTrailingPairGroup) {
                groupId = trailingPairGroup;
            } else if (groupId == legacyCollapsibleGroup) {
                groupId = collapsibleGroup;
            }
        }
        this.groupId = groupId;
        this.itemIds = itemIds;
    }
}
