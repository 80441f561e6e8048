package api2;

import async.Completion;
import app.search.model.SearchResult;

import java.util.List;

public interface RemoteSource {
    /**
     * filters is a raw List, so its element type is never checked at compile time.
     */
    Object fetch(String token, String accessToken, List filters, Completion completion);

    Object submit(SearchResult spec, Completion completion);
}
