package app.meeting.db;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;

import app.model.AttachedTaskModel;
import app.model.DecisionModel;
import app.model.TaskModel;
import kotlin.Unit;

import java.util.List;

/**
 * Lookups are keyed by a userId string unless a parameter says name or names. Methods taking a
 * trailing Continuation return Object rather than a typed result.
 */
public interface UserDao {
    boolean existsUser(String userId);

    LiveData<List<String>> observeUser(String userId);

    Object insertUserList(List<TaskModel> entityList, Continuation<? super Unit> continuation);

    void removeUserById(String userId);

    LiveData<List<String>> observeUserById(String userId);

    Object saveUsers(List<AttachedTaskModel> user, Continuation<? super Unit> continuation);

    Object upsertUsers(List<DecisionModel> entityList, Continuation<? super Unit> continuation);

    void deleteUserByNameSync(String userId);

    void deleteUsers(List<String> users);

    Object getUserByName(String name, Continuation continuation);

    Flow<List<AttachedTaskModel>> observeUserFlow(String userId);

    void deleteUsersBatch(List<String> users);

    /**
     * Several String and String[] parameters sit side by side, so a swapped argument still
     * compiles. Keep the order exactly.
     */
    Flow observeUserList(String names, boolean isDescending, String[] extraWords, String placeholderValue, boolean isMinus, String[] placeholderValues, boolean isFalse, String[] placeHolderValues);

    Object deleteUserById(String userId, Continuation continuation);

    Object insertUsersBatch(List<String> entityList, Continuation<? super Boolean> continuation);

    Object insertAttachedTask(AttachedTaskModel entityList, Continuation<? super Unit> continuation);

    Object loadUsers(List<String> names, Continuation<? super Boolean> continuation);

    void markUserDeleted(String blocks);

    Object loadUserByName(String columns, Continuation continuation);

    void clearUsersList(List<String> entityList);

    Flow observeUsers(String clause, boolean isDescending, String[] sql, String placeholder, boolean isMinus, String[] words, boolean isAsterisk, String[] sql2);

    void updateUserTags(List<String> entityList, String value);

    Object removeUser(String userId, Continuation<? super Boolean> continuation);

    void replaceUserIds(List<String> entityList, String value);

    Object countUsers(String userId, Continuation<? super Boolean> continuation);

    Object loadUsersById(List<String> names, String userId, Continuation<? super Unit> continuation);

    boolean hasUser(String userId);
}
