package app.download

import a.a_2
import app.dialog.AppDialog
import app.network.ResolveVideoIdTask
import app.network.VideoApi
import com.google.android.gms.internal.measurement.t1_2
import io.ktor.client.request.request
import io.ktor.http.contentLength
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class VideoParseCoroutine(
    val shareUrl: String,
    val sourceUrl: String,
    val dialog: AppDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Resolving the id has 10 seconds. A timeout is caught below and handled like any
            // other failure.
            val videoId: String = withTimeout(10000L, ResolveVideoIdTask(shareUrl))
            val playUrl = "https://www.douyin.com/aweme/v1/play/?video_id=" + videoId
            // Redirects are turned off so that the 302 is seen here instead of being followed.
            val response = VideoApi.client.config { followRedirects = false }
                .request(playUrl) { method = Q3.t_2.b }

            // A redirect means the video can be played.
            if (response.status.value == 302) {
                var size = 0L
                try {
                    // A second request is made only to read the content length.
                    val sizeResponse = VideoApi.client.request(playUrl) { method = Q3.t_2.c }
                    size = sizeResponse.contentLength() ?: size
                } catch (e: Exception) {
                    // The size stays 0 when it can't be read.
                }
                t1_2.x("解析成功!")
                showVideoResult(videoId, size)
            } else {
                t1_2.x("不支持广告或无法播放")
            }
        } catch (e: Exception) {
            // Plain cancellation is ignored, but a timeout is reported. The three listed messages
            // end without a retry. Any other failure parses sourceUrl again.
            if (e !is CancellationException || e is TimeoutCancellationException) {
                a_2.J(e)
                when (e.message) {
                    "作品已失效", "不支持分段视频", "不支持图文" -> t1_2.x("解析失败(${e.message})")
                    else -> {
                        t1_2.x("解析失败(${e.message}),重试中")
                        parseShareLink(sourceUrl)
                    }
                }
            }
        } finally {
            // The dialog is dismissed on every exit, including cancellation.
            dialog.dismiss()
        }
    }
}
