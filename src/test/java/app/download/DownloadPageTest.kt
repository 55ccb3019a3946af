/*
 * Robolectric UI tests for the download page of MainActivity, driven through Compose semantics and
 * checked through the clipboard, toasts and started intents. JUnit builds a new instance per test,
 * so each test gets its own ServerSocket on a fresh free port, which video.site points at and stop
 * closes. urlState, contentState and AppDialog.dialogs are top-level or static state shared across
 * tests in the process, so reset clears them before and after every test. The two field matchers
 * separate the page's link field from the file name field of an open dialog.
 */
package app.download

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import app.App
import app.MainActivity
import app.dialog.AppDialog
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloadPageTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    // A site that accepts connections and never answers, so parse and download stay in progress.
    private val site = ServerSocket(0)
    /**
     * Both text fields can be on screen at once; one matcher picks the field outside any dialog
     * and the other the field inside one, so each finds exactly one node.
     */
    private val urlField = hasSetTextAction() and !hasAnyAncestor(isDialog())
    private val nameField = hasSetTextAction() and hasAnyAncestor(isDialog())
    /**
     * A getter, so the ClipboardManager is fetched again on every use.
     */
    private val clipboard get() = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Runs on the UI thread once Compose is idle. The dialog values are copied to a list first, so
     * the loop does not iterate the map while dismiss may change it.
     */
    private fun reset() = rule.runOnIdle {
        urlState = ""
        contentState.value = { ResultPlaceholder() }
        AppDialog.dialogs.values.toList().forEach { it.dismiss() }
    }

    @Before
    fun start() {
        // Every parse and download in these tests connects to the silent socket, so progress
        // states stay visible until cancelled.
        System.setProperty("video.site", "http://127.0.0.1:${site.localPort}")
        reset()
    }

    @After
    fun stop() {
        // Reset runs first, so results and dialogs left by a failing test do not reach the next
        // one.
        reset()
        System.clearProperty("video.site")
        site.close()
    }

    /**
     * Reads the latest toast on the UI thread after pending work has run.
     */
    private fun toast() = rule.runOnIdle { ShadowToast.getTextOfLatestToast() }

    @Test
    fun typingFillsTheFieldAndTheClearIconEmptiesIt() {
        rule.onNode(urlField).performTextInput("abc")
        rule.onNode(urlField).assert(hasText("abc"))
        // The clear icon is the only clickable node inside the link field.
        rule.onNode(hasClickAction() and hasAnyAncestor(urlField)).performClick()
        rule.onNode(urlField).assert(hasText(""))
    }

    @Test
    fun pastePutsTheClipboardTextInTheFieldAndParsesIt() {
        val share = "看看 https://v.example.com/abc/ 复制"
        clipboard.setPrimaryClip(ClipData.newPlainText("share", share))
        rule.onNodeWithText("粘贴地址").performClick()
        // The whole clipboard text goes into the field unchanged, surrounding words included.
        rule.onNode(urlField).assert(hasText(share))
        // Parsing starts after the paste without pressing parse, and it stays in progress because
        // the socket never answers.
        rule.onNodeWithText("解析中").assertExists()
        rule.onNodeWithText("取消").performClick()
        // Cancel ("取消") removes the parsing state.
        rule.onNodeWithText("解析中").assertDoesNotExist()
    }

    @Test
    fun textWithNoLinkToastsAndOpensNoDialog() {
        rule.onNode(urlField).performTextInput("no link here")
        rule.onNodeWithText("解析").performClick()
        // Text without a link is refused before any request, with the toast "please enter a
        // correct share link" and no dialog.
        assertEquals("请输入正确的分享链接", toast())
        rule.onAllNodes(isDialog()).assertCountEquals(0)
    }

    @Test
    fun tappingAShownValueCopiesIt() {
        // Shows a result directly, with no parse; 1536 bytes appear as "1.50 KB", the same string
        // FormatUtils.formatSize gives for 1536.
        rule.runOnIdle { showVideoResult("7001", 1536L) }
        rule.onNodeWithText("1.50 KB").performClick()
        rule.runOnIdle { assertEquals("1.50 KB", clipboard.primaryClip!!.getItemAt(0).text.toString()) }
    }

    /**
     * Sets the link text, shows a result for id 7001, presses "下载视频" (download video), waits for
     * the "文件名称" (file name) dialog and returns the name it offers by default.
     */
    private fun openNameDialog(share: String): String {
        rule.runOnIdle {
            urlState = share
            showVideoResult("7001", 1536L)
        }
        rule.onNodeWithText("下载视频").performClick()
        rule.onNodeWithText("文件名称").assertExists()
        // The !! fails the test if the name field exposes no editable text.
        return rule.onNode(nameField).fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)!!.text
    }

    @Test
    fun fileNameDialogDefaultsRefusesBlankAndConfirmDownloads() {
        // The default name is the text between the first pair of # marks: "#My clip# ... #other#"
        // gives "My clip".
        assertEquals("My clip", openNameDialog("看 #My clip# 和 #other# https://v.example.com/abc/"))
        rule.onNodeWithText("取消").performClick()
        // Without a usable # pair, the default is some text, then 下载 and four ASCII letters or
        // digits.
        val default = Regex(".+下载 [A-Za-z0-9]{4}")
        // A bare link and a pair holding only a space both fall back to that pattern.
        for (share in listOf("https://v.example.com/abc/", "看 # # https://v.example.com/abc/")) {
            val name = openNameDialog(share)
            assertTrue(name, default.matches(name))
            rule.onNodeWithText("取消").performClick()
        }

        // An empty link text still opens the dialog.
        openNameDialog("")
        rule.onNode(nameField).performTextReplacement("  ")
        // Two spaces count as blank: confirm toasts "file name cannot be empty" and the dialog
        // stays open.
        rule.onNodeWithText("确认").performClick()
        assertEquals("文件名称不能为空", toast())
        rule.onNodeWithText("文件名称").assertExists()

        rule.onNode(nameField).performTextReplacement("clip")
        rule.onNodeWithText("确认").performClick()
        rule.onNodeWithText("文件名称").assertDoesNotExist()
        // A valid name closes the dialog and starts the download, which stays in progress against
        // the silent socket until cancelled.
        rule.onNodeWithText("下载中").assertExists()
        rule.onNodeWithText("取消").performClick()
        rule.onNodeWithText("下载中").assertDoesNotExist()
    }

    @Test
    fun linkTextOpensTheOpenLinkDialogWhoseButtonFiresItsIntent() {
        // Matches a clickable node whose Text is a single empty string.
        val linkText = SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("")))
        // Invokes the OnClick action directly instead of injecting a touch.
        rule.onNode(linkText and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("打开链接?").assertExists()
        rule.onNodeWithText("打开").performClick()
        rule.runOnIdle {
            // nextStartedActivity takes the next intent started on the application; if none was
            // started it is null and the test fails.
            assertEquals(Intent.ACTION_VIEW, shadowOf(App.context as android.app.Application).nextStartedActivity.action)
        }
        // Pressing open also closes the "打开链接?" (open link?) dialog.
        rule.onNodeWithText("打开链接?").assertDoesNotExist()
    }
}
