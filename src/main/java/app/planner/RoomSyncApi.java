package app.planner;

import ch.velsator.boardroom.sync.api.models.RoomJson;
import ch.velsator.boardroom.sync.api.models.ElnoLorResponse;

import sync3.RoomSyncState;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface RoomSyncApi {
    /**
     * Every method takes a Continuation as its last argument and returns Object.
     */
    Object saveRooms(List docs, Continuation c);
    /**
     * This takes thirteen raw lists by position. Several lists share a meaning, so a swapped pair
     * still compiles.
     */
    Object saveRoomDetails(RoomJson room, List members, List settings, List files, List comments, List attachments, List sections, List files2, List sections2, List files3, List flags, List files4, List sections3, List orders, Continuation continuation);
    Object saveFiles(List files, Continuation c);
    Object saveMembers(List members, Continuation c);
    Object saveElnoLor(ElnoLorResponse body, Continuation c);
    Object saveRoomWithFeatures(RoomJson documents, RoomSyncState sync, Continuation c);
}
