/*
 * An abstract UserListProvider base whose static converter list is always empty.
 */
package app.meeting.db;

import java.util.Collections;
import java.util.List;

public abstract class BaseUserList implements UserListProvider {
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
