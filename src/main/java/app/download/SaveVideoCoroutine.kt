/*
 * A suspend callable that saves sourceUrl as fileBaseName.mp4 through VideoApi.saveToMediaStore,
 * into the external files collection under the Downloads directory, and reports through progress.
 * It then shows a toast and dismisses the dialog. If the save throws, neither step runs.
 */
package app.download

import android.os.Environment
import android.provider.MediaStore
import app.dialog.AppDialog
import app.network.DownloadProgress
import app.network.VideoApi
import app.util.Toasts
import kotlinx.coroutines.CoroutineScope

class SaveVideoCoroutine(
    val sourceUrl: String,
    val fileBaseName: String,
    val progress: DownloadProgress,
    val dialog: AppDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fileName = "$fileBaseName.mp4"
        val relativePath = Environment.DIRECTORY_DOWNLOADS
        val collection = MediaStore.Files.getContentUri("external")
        VideoApi.saveToMediaStore(sourceUrl, fileName, progress, relativePath, collection)
        Toasts.show("文件已保存到下载目录")
        dialog.dismiss()
    }
}
