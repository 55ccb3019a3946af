/*
 * A callable suspend object that ignores its scope and runs askFileNameAndDownload(url).
 */
package app.download

import kotlinx.coroutines.CoroutineScope

class PromptNameCoroutine(
    val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        askFileNameAndDownload(url)
    }
}
