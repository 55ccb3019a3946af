package app.download

import app.dialog.AppDialog
import app.network.ResolveVideoIdTask
import app.network.VideoApi
import app.util.Errors
import app.util.Toasts
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class VideoParseCoroutine(
    val shareUrl: String,
    val shareText: String,
    val dialog: AppDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Resolving the id has 10 seconds. A timeout is caught below and handled like any
            // other failure.
            val videoId: String = withTimeout(10000L, ResolveVideoIdTask(shareUrl))
            val playUrl = "https://www.douyin.com/aweme/v1/play/?video_id=" + videoId
            // Redirects are turned off so that the 302 is seen here instead of being followed. The
            // configured copy shares the client's engine and is closed once its request is done.
            val response = VideoApi.client.config { followRedirects = false }
                .use { it.request(playUrl) { method = HttpMethod.Get } }

            // A redirect means the video can be played.
            if (response.status.value == 302) {
                var size = 0L
                try {
                    // A second request is made only to read the content length.
                    val sizeResponse = VideoApi.client.request(playUrl) { method = HttpMethod.Head }
                    size = sizeResponse.contentLength() ?: size
                } catch (e: Exception) {
                    // The size stays 0 when it can't be read.
                }
                Toasts.show("解析成功!")
                showVideoResult(videoId, size)
            } else {
                Toasts.show("不支持广告或无法播放")
            }
        } catch (e: Exception) {
            // Plain cancellation is ignored, but a timeout is reported. The three listed messages
            // end without a retry. Any other failure parses shareText again.
            if (e !is CancellationException || e is TimeoutCancellationException) {
                Errors.report(e)
                when (e.message) {
                    "作品已失效", "不支持分段视频", "不支持图文" -> Toasts.show("解析失败(${e.message})")
                    else -> {
                        Toasts.show("解析失败(${e.message}),重试中")
                        parseShareLink(shareText)
                    }
                }
            }
        } finally {
            // The dialog is dismissed on every exit, including cancellation.
            dialog.dismiss()
        }
    }
}
