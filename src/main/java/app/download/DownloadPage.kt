/*
 * Shared share text goes through parseShareLink, which takes the last URL in the text and opens a
 * parsing dialog showing ParsingContent for it. showVideoResult then swaps the composable held in
 * contentState for a VideoResult. askFileNameAndDownload asks for a file name, suspending until
 * its dialog resumes it, and then opens a downloading dialog. urlState holds the shared text,
 * which is read when a default name is proposed.
 */
@file:JvmName("DownloadPage")

package app.download

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.dialog.AppDialog
import app.theme.AppTheme
import app.theme.appColorScheme
import app.util.Clipboard
import app.util.Toasts
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine

// Content of the result area; replaced once a video has been parsed.
@JvmField
val contentState = mutableStateOf<@Composable () -> Unit>({ ResultPlaceholder() })

/**
 * Because it is backed by Compose state, composables that read it recompose when it changes;
 * askFileNameAndDownload reads it to suggest a title.
 */
var urlState: String by mutableStateOf("")

@Composable
fun DownloadScreen() {
    AppTheme(false, false) { DownloadContent() }
}

suspend fun askFileNameAndDownload(url: String) {
    // The continuation goes to the confirm button's SaveActionHandler, and nothing after this
    // block runs until the continuation is resumed with a name.
    val fileName = suspendCancellableCoroutine<String> { continuation ->
        val nameDialog = AppDialog(14, "文件名称")
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        // Four characters are drawn with repetition from 62 letters and digits, for example
        // "a7Qz", so repeated default names rarely collide.
        val suffix = (1..4)
            .map { Random.nextInt(chars.size) }
            .map { chars[it] }
            .joinToString("")
        val nameState = mutableStateOf("抖音下载 " + suffix)
        // Prefer the text between the first two '#' of the shared text as the name.
        if (urlState.contains("#")) {
            // For "see #My clip# link", substringAfter gives "My clip# link" and substringBefore
            // gives "My clip". With only one '#', everything after it is used.
            val title = urlState.substringAfter("#").substringBefore("#").trim()
            if (title.isNotEmpty()) {
                nameState.value = title
            }
        }
        nameDialog.content = { FileNameInput(nameState) }
        AppDialog.prepare(nameDialog)
        nameDialog.positiveButton("确认", SaveActionHandler(continuation, nameDialog, nameState))
        nameDialog.show()
    }

    val dialog = AppDialog(10, "下载中")
    dialog.content = { DownloadingContent(url, fileName, dialog) }
    dialog.negativeButton("取消") { dialog.dismiss() }
    dialog.show()
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CopyableText(label: String, value: String) {
    FlowRow {
        Text(label)
        Text(
            text = value,
            modifier = Modifier.clickable { Clipboard.copy(value) },
            color = appColorScheme.primary,
            textDecoration = TextDecoration.Underline,
        )
    }
}

fun parseShareLink(shareText: String) {
    // All matches are collected and the last is kept, so text holding several links uses the final
    // one. The result is null when nothing matches.
    val url = Regex("(https?://[\\w-]+(\\.[\\w-]+)+([\\w.,@?^=%&:/~+#-]*[\\w@?^=%&/~+#-])?)")
        .findAll(shareText)
        .map { it.value }
        .toList()
        .lastOrNull()
    if (url == null) {
        Toasts.show("请输入正确的分享链接")
        return
    }

    val dialog = AppDialog(10, "解析中")
    dialog.content = { ParsingContent(url, shareText, dialog) }
    AppDialog.prepare(dialog)
    dialog.show()
}

fun showVideoResult(id: String, size: Long) {
    // The id is appended without encoding.
    val url = "https://www.douyin.com/aweme/v1/play/?video_id=" + id
    // Assigning a new lambda makes composables that read contentState recompose with the result
    // view.
    contentState.value = { VideoResult(size, id, url) }
}
