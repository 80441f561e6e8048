package app.meeting.db;

import Gj.f_2;

import Zh.d_2;

import androidx.lifecycle.r_2;

import app.model.AttachedTaskModel;

import java.util.List;

/**
 * Lookups are keyed by a userId string unless a parameter says name or names. Methods taking a
 * trailing d_2 return Object rather than a typed result.
 */
public interface UserDao {
    boolean existsUser(String userId);

    r_2 observeUser(String userId);

    Object insertUserList(List entityList, d_2 continuation);

    void removeUserById(String userId);

    r_2 observeUserById(String userId);

    Object saveUsers(List user, d_2 continuation);

    Object upsertUsers(List entityList, d_2 continuation);

    void deleteUserByNameSync(String userId);

    void deleteUsers(List users);

    Object getUserByName(String name, d_2 continuation);

    f_2 observeUserFlow(String userId);

    void deleteUsersBatch(List users);

    /**
     * Several String and String[] parameters sit side by side, so a swapped argument still
     * compiles. Keep the order exactly.
     */
    f_2 observeUserList(String names, boolean isDescending, String[] extraWords, String placeholderValue, boolean isMinus, String[] placeholderValues, boolean isFalse, String[] placeHolderValues);

    Object deleteUserById(String userId, d_2 continuation);

    Object insertUsersBatch(List entityList, d_2 continuation);

    Object insertAttachedTask(AttachedTaskModel entityList, d_2 continuation);

    Object loadUsers(List names, d_2 continuation);

    void markUserDeleted(String blocks);

    Object loadUserByName(String columns, d_2 continuation);

    void clearUsersList(List entityList);

    f_2 observeUsers(String clause, boolean isDescending, String[] sql, String placeholder, boolean isMinus, String[] words, boolean isAsterisk, String[] sql2);

    void updateUserTags(List entityList, String value);

    Object removeUser(String userId, d_2 continuation);

    void replaceUserIds(List entityList, String value);

    Object countUsers(String userId, d_2 continuation);

    Object loadUsersById(List names, String userId, d_2 continuation);

    boolean hasUser(String userId);
}
