/*
 * Declares fifteen list getters and fifteen list setters over the sync JSON models, with no
 * behavior of its own, so the implementing class decides where each list is kept. The element
 * types do not follow the names: for most names the setter and the getter use different types.
 * Code that moves data in or out must therefore pair calls by element type, not by name.
 */
package app.planner;

import java.util.List;

import ch.velsator.boardroom.sync.api.models.AttachedTaskJson;
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson;
import ch.velsator.boardroom.sync.api.models.CorporateDocumentJson;
import ch.velsator.boardroom.sync.api.models.DecisionJson;
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson;
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson;
import ch.velsator.boardroom.sync.api.models.GroupJson;
import ch.velsator.boardroom.sync.api.models.LabelJson;
import ch.velsator.boardroom.sync.api.models.MeetingJson;
import ch.velsator.boardroom.sync.api.models.MemberJson;
import ch.velsator.boardroom.sync.api.models.NoteJson;
import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson;
import ch.velsator.boardroom.sync.api.models.RoomJson;
import ch.velsator.boardroom.sync.api.models.TaskJson;

/**
 * This is a store of lists in get/set pairs; each setter fills the list of another getter of the
 * same element type.
 */
public interface LibrarySyncStore {
    /**
     * Takes DecisionJson, the type getMembers returns, while getRooms returns
     * FeedbackQuestionJson, which is the type setDrafts takes.
     */
    void setRooms(List<DecisionJson> rooms);
    List<FeedbackQuestionJson> getRooms();
    List<CommentThreadsJson> getFiles();
    void setFiles(List<MeetingJson> files);
    List<DecisionJson> getMembers();

    List<TaskJson> getTasks();
    void setMembers(List<FeedbackAnswerResponseJson> members);
    void setTasks(List<AttachedTaskJson> tasks);
    /**
     * Labels and Notes are the only names whose setter and getter share one element type,
     * GroupJson and LabelJson respectively.
     */
    void setLabels(List<GroupJson> labels);
    List<GroupJson> getLabels();
    List<MemberJson> getComments();
    void setComments(List<CommentThreadsJson> comments);
    List<MeetingJson> getAttachments();
    void setAttachments(List<NoteJson> attachments);
    List<CorporateDocumentJson> getUsers();
    List<NoteJson> getFolders();
    void setUsers(List<PrivateDocumentJson> users);
    void setFolders(List<RoomJson> folders);
    List<LabelJson> getLinks();
    void setLinks(List<TaskJson> links);
    void setTags(List<MemberJson> tags);
    List<AttachedTaskJson> getTags();
    void setNotes(List<LabelJson> notes);
    List<LabelJson> getNotes();
    List<RoomJson> getDrafts();
    List<PrivateDocumentJson> getFavorites();
    List<FeedbackAnswerResponseJson> getRecents();
    void setDrafts(List<FeedbackQuestionJson> drafts);
    /**
     * LabelJson appears twice on each side: getLinks and getNotes return it, and setNotes and
     * setFavorites take it.
     */
    void setFavorites(List<LabelJson> favorites);
    void setRecents(List<CorporateDocumentJson> recent);
}
