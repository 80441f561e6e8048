package app.planner;

import java.util.List;

/**
 * This is a store of raw lists in get/set pairs. The element types are not checked, so a wrong
 * element type only fails when the reader casts it.
 */
public interface LibrarySyncStore {
    void setRooms(List rooms);
    List getRooms();
    List getFiles();
    void setFiles(List files);
    List getMembers();

    List getTasks();
    void setMembers(List members);
    void setTasks(List tasks);
    void setLabels(List labels);
    List getLabels();
    List getComments();
    void setComments(List comments);
    List getAttachments();
    void setAttachments(List attachments);
    List getUsers();
    List getFolders();
    void setUsers(List users);
    void setFolders(List folders);
    List getLinks();
    void setLinks(List links);
    void setTags(List tags);
    List getTags();
    void setNotes(List notes);
    List getNotes();
    List getDrafts();
    List getFavorites();
    List getRecents();
    void setDrafts(List drafts);
    void setFavorites(List favorites);
    void setRecents(List recent);
}
