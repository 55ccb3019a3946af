/*
 * Both counters are Long snapshot state, so a coroutine can write them and any composable reading
 * them recomposes.
 */
package app.network

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue

// Progress of one download, observed by the download dialog. contentLength is -1 while unknown.
class DownloadProgress {
    var bytesRead by mutableLongStateOf(0L)
    var contentLength by mutableLongStateOf(-1L)
}
