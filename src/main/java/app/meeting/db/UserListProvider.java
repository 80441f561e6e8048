package app.meeting.db;

/**
 * Type that BaseUserList provides; MainDatabase_Impl lists its type converters under this key.
 */
public interface UserListProvider {
}
