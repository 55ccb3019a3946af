/*
 * A manual driver that runs the real main screen against a child JVM serving files and prints what
 * the screen ends up showing. Control passes from starting the process, through the video.site
 * property, to typing and clicking in the UI, then to a bounded wait for a toast and a dump of
 * every semantics node. The finally block clears the property and kills the child even if reading
 * the address or any UI step throws.
 */
package app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// The start command, not a test (surefire's default patterns skip this name):
// mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dshare="<share text>"
// Starts the stand-in site (stubs/VideoSite.java) on a free port, points video.site at it, types the
// share text into MainActivity, presses parse and prints the texts the screen then shows.
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val jvm = File(System.getProperty("java.home"), "bin/java").path
        // Port argument 0 lets the child pick a free port; the script and folder paths are
        // relative, so the command must run from the directory that holds stubs. Error output is
        // inherited so it shows in this console, while standard output stays piped for reading the
        // address.
        val site = ProcessBuilder(jvm, "stubs/VideoSite.java", "stubs/videos", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        try {
            // Blocks until the child prints its first line, taken as the base address; if the
            // child exits first, readLine gives null and setProperty throws NullPointerException,
            // which still reaches the finally.
            val address = site.inputStream.bufferedReader().readLine()
            System.setProperty("video.site", address)
            println("stand-in site: $address")

            // Without a share property on the command line, a fixed share link is typed instead.
            rule.onNode(hasSetTextAction()).performTextInput(System.getProperty("share") ?: "https://v.example.com/7001/")
            rule.onNodeWithText("解析").performClick()
            // waitUntil does not run the main looper, which shows the dialog and the toasts.
            runCatching { rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); ShadowToast.shownToastCount() > 0 } }
            rule.waitForIdle()

            println("toast: " + ShadowToast.getTextOfLatestToast())
            // The unmerged tree lists the texts inside buttons and rows as separate nodes, and the
            // matcher accepts every node.
            rule.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
                .fetchSemanticsNodes()
                .forEach { node ->
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("field: $it") }
                    // Text is a list, so one node can print several lines.
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("text: $it") }
                }
        } finally {
            System.clearProperty("video.site")
            site.destroy()
        }
    }
}
