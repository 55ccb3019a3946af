/*
 * Composables for the download screen that delegate their drawing and work to separate lambda and
 * coroutine objects. ParsingContent and DownloadingContent start their coroutine with
 * LaunchedEffect(Unit), so it runs once per entry into the composition and recompositions do not
 * restart it. Each one receives the dialog that hosts it. DownloadingContent keeps one
 * DownloadProgress across recompositions and redraws as the coroutine updates its snapshot fields.
 */
package app.download

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dialog.AppDialog
import app.network.DownloadProgress
import util.FormatUtils

/** The parse screen in its Scaffold, and the dialogs open over it. */
@Composable
fun DownloadContent() {
    ShareBottomComposables.actionRowLambda.invoke(currentComposer, 0)
    AppDialog.Host()
}

/** The result area before a video has been parsed: empty. */
@Composable
fun ResultPlaceholder() {
    ShareBottomComposables.emptyPlaceholderLambda.invoke(currentComposer, 0)
}

@Composable
fun FileNameInput(state: MutableState<String>) {
    ComposeLambda(0, state).invoke(currentComposer, 0)
}

@Composable
fun VideoResult(size: Long, id: String, url: String) {
    VideoInfoContent(size, id, url).invoke(currentComposer, 0)
}

/** Runs the parse while the dialog shows it. */
@Composable
fun ParsingContent(url: String, shareText: String, dialog: AppDialog) {
    LaunchedEffect(Unit) { VideoParseCoroutine(url, shareText, dialog).invoke(this) }
    LinearProgressIndicator(Modifier.fillMaxWidth())
}

/** Runs the download while the dialog shows its progress; leaving the dialog cancels it. */
@Composable
fun DownloadingContent(url: String, fileName: String, dialog: AppDialog) {
    val progress = remember { DownloadProgress() }
    LaunchedEffect(Unit) { SaveVideoCoroutine(url, fileName, progress, dialog).invoke(this) }
    val total = progress.contentLength
    // A length of -1 (unknown) or 0 gives no usable fraction, so both show an indeterminate bar
    // and only the bytes read; with a known length, 5 MB of 20 MB draws the bar at 0.25.
    if (total > 0) {
        LinearProgressIndicator({ progress.bytesRead.toFloat() / total }, Modifier.fillMaxWidth())
        Text(FormatUtils.formatSize(progress.bytesRead) + " / " + FormatUtils.formatSize(total))
    } else {
        LinearProgressIndicator(Modifier.fillMaxWidth())
        Text(FormatUtils.formatSize(progress.bytesRead))
    }
}
