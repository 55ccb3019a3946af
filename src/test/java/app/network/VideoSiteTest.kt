/*
 * Integration tests that start one child JVM per class to serve a temporary folder, then drive
 * MainActivity's parse and download through the UI and check toasts, shown texts and MediaStore
 * inserts. The companion holds the process, folder and address shared by every test; BeforeClass
 * runs before any Before, so address is set when start copies it into video.site. Before and After
 * both clear page state and open dialogs. await polls for up to 20 seconds, and parse compares
 * toast counts so it waits for the toast caused by this parse rather than an older one.
 */
package app.network

import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.App
import app.MainActivity
import app.dialog.AppDialog
import app.download.ResultPlaceholder
import app.download.contentState
import app.download.showVideoResult
import app.download.urlState
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// Runs parse and download against the stand-in site (stubs/VideoSite.java) serving a temp folder.
@RunWith(RobolectricTestRunner::class)
class VideoSiteTest {
    companion object {
        // 1 a video of 1536 bytes, 2 an ad, 3 an image post; 4 is unknown.
        val folder: File = Files.createTempDirectory("videos").toFile()
        /**
         * Byte i holds i modulo 256, for example index 256 holds 0 again, so a shifted or
         * truncated copy fails the array compare.
         */
        val video = ByteArray(1536) { it.toByte() }
        /**
         * Both stay unset until startSite runs; reading them earlier throws.
         */
        lateinit var site: Process
        lateinit var address: String

        @BeforeClass @JvmStatic
        fun startSite() {
            // Its fake MediaStore refuses video/* in Downloads; without it inserts are recorded.
            System.setProperty("robolectric.installFakeMediaProvider", "false")
            // The number before the extension is the id in share links ending in /1/, /2/ and /3/;
            // the ad file is empty and the image has 8 bytes.
            File(folder, "1.mp4").writeBytes(video)
            File(folder, "2.ad").writeBytes(ByteArray(0))
            File(folder, "3.jpg").writeBytes(ByteArray(8))
            val jvm = File(System.getProperty("java.home"), "bin/java").path
            site = ProcessBuilder(jvm, "stubs/VideoSite.java", folder.path, "0").start()
            // Blocks until the child prints its first line, which is taken as the base address.
            address = site.inputStream.bufferedReader().readLine()
        }

        @AfterClass @JvmStatic
        fun stopSite() {
            site.destroy()
            // The child is stopped before its folder is deleted.
            folder.deleteRecursively()
            System.clearProperty("robolectric.installFakeMediaProvider")
        }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val urlField = hasSetTextAction() and !hasAnyAncestor(isDialog())

    private fun reset() = rule.runOnIdle {
        urlState = ""
        contentState.value = { ResultPlaceholder() }
        AppDialog.dialogs.values.toList().forEach { it.dismiss() }
    }

    @Before
    fun start() {
        // A test may repoint video.site at a dead port, and this puts it back for the next test.
        System.setProperty("video.site", address)
        reset()
    }

    @After
    fun stop() {
        reset()
        System.clearProperty("video.site")
    }

    private fun await(done: () -> Boolean) {
        // Each poll drains the Robolectric main looper so posted toasts and dialogs can appear;
        // after 20 seconds waitUntil throws and the test fails.
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); done() }
        // Lets composition settle after the condition holds.
        rule.waitForIdle()
    }

    private fun parse(share: String): String {
        // Counted before the click, so an older toast cannot end the wait.
        val shown = ShadowToast.shownToastCount()
        // Replaces the text rather than appending, so several parses in one test each start clean.
        rule.onNode(urlField).performTextReplacement(share)
        rule.onNodeWithText("解析").performClick()
        await { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theLastLinkOfAShareTextIsParsedAndShown() {
        // The unknown id 4 comes first and id 1 last; success ("解析成功!") shows that only the last
        // link is used.
        assertEquals("解析成功!", parse("看 #clip# https://v.example.com/4/ 和 https://v.example.com/1/"))
        // Labels for video info, id, size and permanent play address, then the size 1536 shown as
        // "1.50 KB" and the download button.
        for (text in listOf("视频信息: ", "视频id: ", "1", "大小: ", "1.50 KB", "永久直链播放地址: ", "下载视频")) {
            rule.onNodeWithText(text).assertExists()
        }
        // The address line and the link view.
        rule.onAllNodesWithText("/aweme/v1/play/?video_id=1", substring = true).assertCountEquals(2)
    }

    @Test
    fun aVideoWhosePlayAddressDoesNotRedirectIsRefused() {
        // Id 2 is refused as an ad or unplayable, and no download button appears.
        assertEquals("不支持广告或无法播放", parse("https://v.example.com/2/"))
        rule.onNodeWithText("下载视频").assertDoesNotExist()
    }

    @Test
    fun finalFailuresEndWhileOthersRetryUntilParsed() {
        // Expired works and image posts are final failures: their toast names the reason and
        // parsing stops without retrying.
        assertEquals("解析失败(作品已失效)", parse("https://v.example.com/4/"))
        rule.onNodeWithText("解析中").assertDoesNotExist()
        assertEquals("解析失败(不支持图文)", parse("https://v.example.com/3/"))
        rule.onNodeWithText("解析中").assertDoesNotExist()

        // A site that refuses the connection, then answers.
        val closed = ServerSocket(0).use { it.localPort }
        // That port came from a socket closed at once, so nothing listens there and connections
        // are refused.
        System.setProperty("video.site", "http://127.0.0.1:$closed")
        val retry = parse("https://v.example.com/1/")
        // A failure that is not final puts its reason inside "解析失败(" and "),重试中" (retrying) and
        // carries on.
        assertTrue(retry, retry.startsWith("解析失败(") && retry.endsWith("),重试中"))
        // Pointing back at the live site lets the pending retry succeed with no further click.
        System.setProperty("video.site", address)
        // showedToast checks every toast shown so far, not just the latest.
        await { ShadowToast.showedToast("解析成功!") }
        rule.onNodeWithText("1.50 KB").assertExists()
    }

    @Test
    fun downloadSavesTheFileIntoDownloads() {
        val out = ByteArrayOutputStream()
        val resolver = App.context.contentResolver
        // Bytes written to this URI are collected in out; it is the id-1 row under the external
        // Files URI that the insert below targets.
        shadowOf(resolver).registerOutputStream(Uri.parse("content://media/external/file/1"), out)
        // Shows the result for id 1 directly; only the download goes to the site.
        rule.runOnIdle { showVideoResult("1", 1536L) }
        rule.onNodeWithText("下载视频").performClick()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("clip")
        rule.onNodeWithText("确认").performClick()
        // Any toast ends the wait, since none is shown earlier in this test.
        await { ShadowToast.shownToastCount() > 0 }
        assertEquals("文件已保存到下载目录", ShadowToast.getTextOfLatestToast())
        // All 1536 served bytes arrive intact.
        assertArrayEquals(video, out.toByteArray())
        // single() fails unless exactly one insert was recorded.
        val insert = shadowOf(resolver).insertStatements.single()
        assertEquals(MediaStore.Files.getContentUri("external"), insert.uri)
        // The typed name gets the .mp4 extension.
        assertEquals("clip.mp4", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Download", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        rule.onNodeWithText("下载中").assertDoesNotExist()
    }
}
