/*
 * Reads the id from the URL of the request recorded on the response, after rejecting a 404. Path
 * segment 1 decides the outcome: segments share, video, 123 give 123, while note or any other
 * shape throws.
 */
package app.network

import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

// Follows the share link to the work's page, /share/video/<id>/ for a video or /share/note/<id>/
// for an image post, and returns the video id. A link the site does not know answers 404.
class ResolveVideoIdTask(val shareUrl: String) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val response = VideoApi.client.get(shareUrl)
        if (response.status == HttpStatusCode.NotFound) throw Exception("作品已失效")
        val segments = response.call.request.url.segments
        return when (segments.getOrNull(1)) {
            "video" -> segments[2]
            "note" -> throw Exception("不支持图文")
            else -> throw Exception("无法获取视频ID")
        }
    }
}
