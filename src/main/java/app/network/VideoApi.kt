/*
 * Holds the single Ktor client and streams a download into shared storage. Every request passes an
 * interceptor that may send it to another origin. saveToMediaStore first records the response's
 * declared length on progress. Then, on the IO dispatcher, it inserts a MediaStore row with name,
 * relative path and video/mp4 type, and copies the body into it in 64 KiB chunks, adding each
 * chunk to bytesRead.
 */
package app.network

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import app.App
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

object VideoApi {
    // With the system property video.site set (e.g. http://127.0.0.1:8080), every request goes to
    // that scheme, host and port instead; path and query are kept.
    val client = HttpClient(OkHttp) {
        engine {
            addInterceptor { chain ->
                val request = chain.request()
                // The property is read anew on every request, so changing it takes effect on the
                // next call; when it is absent the request goes out unchanged.
                val site = System.getProperty("video.site")?.toHttpUrl()
                    ?: return@addInterceptor chain.proceed(request)
                val url = request.url.newBuilder().scheme(site.scheme).host(site.host).port(site.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
    }

    // Streams url into a new MediaStore entry named displayName under relativePath.
    suspend fun saveToMediaStore(
        url: String,
        displayName: String,
        progress: DownloadProgress,
        relativePath: String,
        collection: Uri,
    ) {
        val resolver = App.context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }
        client.prepareGet(url).execute { response ->
            progress.contentLength = response.contentLength() ?: -1L
            val body = response.bodyAsChannel()
            withContext(Dispatchers.IO) {
                // The row is inserted only after the response arrives, so a request that fails
                // earlier leaves no entry behind.
                val item = resolver.insert(collection, values)!!
                resolver.openOutputStream(item)!!.use { out ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        // Checking for cancellation on each round lets a cancelled download stop
                        // between chunks; a negative count from readAvailable means the body has
                        // ended.
                        ensureActive()
                        val n = body.readAvailable(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        progress.bytesRead += n
                    }
                }
            }
        }
    }
}
