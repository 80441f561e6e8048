package app.meeting.db;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;

import app.model.AttachedTaskModel;

import java.util.List;

/**
 * Lookups are keyed by a userId string unless a parameter says name or names. Methods taking a
 * trailing Continuation return Object rather than a typed result.
 */
public interface UserDao {
    boolean existsUser(String userId);

    LiveData observeUser(String userId);

    Object insertUserList(List entityList, Continuation continuation);

    void removeUserById(String userId);

    LiveData observeUserById(String userId);

    Object saveUsers(List user, Continuation continuation);

    Object upsertUsers(List entityList, Continuation continuation);

    void deleteUserByNameSync(String userId);

    void deleteUsers(List users);

    Object getUserByName(String name, Continuation continuation);

    Flow observeUserFlow(String userId);

    void deleteUsersBatch(List users);

    /**
     * Several String and String[] parameters sit side by side, so a swapped argument still
     * compiles. Keep the order exactly.
     */
    Flow observeUserList(String names, boolean isDescending, String[] extraWords, String placeholderValue, boolean isMinus, String[] placeholderValues, boolean isFalse, String[] placeHolderValues);

    Object deleteUserById(String userId, Continuation continuation);

    Object insertUsersBatch(List entityList, Continuation continuation);

    Object insertAttachedTask(AttachedTaskModel entityList, Continuation continuation);

    Object loadUsers(List names, Continuation continuation);

    void markUserDeleted(String blocks);

    Object loadUserByName(String columns, Continuation continuation);

    void clearUsersList(List entityList);

    Flow observeUsers(String clause, boolean isDescending, String[] sql, String placeholder, boolean isMinus, String[] words, boolean isAsterisk, String[] sql2);

    void updateUserTags(List entityList, String value);

    Object removeUser(String userId, Continuation continuation);

    void replaceUserIds(List entityList, String value);

    Object countUsers(String userId, Continuation continuation);

    Object loadUsersById(List names, String userId, Continuation continuation);

    boolean hasUser(String userId);
}
