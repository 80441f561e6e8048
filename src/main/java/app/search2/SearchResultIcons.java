/*
 * Picks an icon resource id for a search result from its type and, for document types, from its
 * MIME type. getIconResource is the only public entry and delegates to the private resolver.
 * Meetings and unknown types keep a shared default id and agenda items get null. The three
 * document types get a file icon chosen by MIME string.
 */
package app.search2;

import kotlin.NoWhenBranchMatchedException;
import ch.velsator.boardroom.feature.search.entities.SearchResultType;
import app.search.model.SearchResult;

public abstract class SearchResultIcons {
    // Returns a drawable resource id, or null for agenda items.
    private static final Integer resolveIconResource(SearchResult searchResult) {
        SearchResultType type = searchResult.getType();
        // Default id; the Meeting and Unknown cases break out with it unchanged.
        Integer icon = 2131231241;
        // A switch on a null type throws a NullPointerException before any case runs.
        switch (type) {
            case Meeting:
            case Unknown:
                break;
            case AgendaItem:
                icon = null;
                break;
            case MeetingDocument:
            case CorporateDocument:
            case PrivateDocument:
                {
                    String mimeType = searchResult.getMimeType();
                    int fileIcon = 2131231209;
                    // A null MIME type skips the inner switch, because a string switch on null
                    // would throw, so the document keeps the generic file id.
                    if (mimeType != null) {
                        // PDF and any other type keep the default file icon.
                        switch (mimeType) {
                            // Matching is exact and case-sensitive. For example, "IMAGE/JPEG" or
                            // "image/jpeg; charset=x" falls to default and keeps the generic file
                            // id.
                            case "image/jpeg":
                                fileIcon = 2131231197;
                                break;
                            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                            case "application/vnd.ms-powerpoint":
                                fileIcon = 2131231202;
                                break;
                            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                            case "application/msword":
                                fileIcon = 2131231203;
                                break;
                            // image/jpg shares its id with image/png, not with image/jpeg above.
                            case "image/jpg":
                            case "image/png":
                                fileIcon = 2131231198;
                                break;
                            case "application/vnd.ms-excel":
                            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                                fileIcon = 2131231204;
                                break;
                            case "video/mp4":
                                fileIcon = 2131231200;
                                break;
                            case "audio/mpeg":
                                fileIcon = 2131231199;
                                break;
                            default:
                                break;
                        }
                    }
                    icon = fileIcon;
                    break;
                }
            default:
                // Reached for any SearchResultType constant not listed in the cases above.
                throw new NoWhenBranchMatchedException();
        }
        return icon;
    }

    public static final Integer getIconResource(SearchResult searchResult) {
        return resolveIconResource(searchResult);
    }
}
