/*
 * Fetches one GIF by id through GifCore's API client, wrapping the caller's (response, error)
 * lambda in a MediaResultCallback that passes both values on unchanged.
 */
package app.gifs

import app.callbacks.MediaResultCallback
import com.giphy.sdk.core.network.response.MediaResponse

object GifFetcher {

    fun fetchGif(gifId: String, completionHandler: ((MediaResponse?, Throwable?) -> Unit)) {
        val mediaCallback = MediaCallback(completionHandler)
        GifCore.apiClient.getGif(gifId, mediaCallback)
    }

    private class MediaCallback(private val completionHandler: ((MediaResponse?, Throwable?) -> Unit)) : MediaResultCallback<MediaResponse> {

        override fun deliver(response: MediaResponse?, e: Throwable?) {
            completionHandler(response, e)
        }
    }
}
