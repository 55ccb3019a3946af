package app.ui.media

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preview.PreviewState

/**
 * Composes TypefaceProvider.fullScreenPlayer directly, passing the current composer and 0 as its
 * last two arguments, and checks how the player moves between a holder view and a newly made view.
 * While shown, the made view sits in a separate dialog window and owns the player; a back press
 * calls the dismiss callback, whose state change removes the call from composition, and the player
 * returns to the holder.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenPlayerTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsThePlayerViewInADialogAndDismisses() {
        val player = ExoPlayer.Builder(rule.activity).build()
        // The holder view owns the player at the start.
        val holder = PlayerView(rule.activity).also { it.player = player }
        // Filled by the callback with the view that fullScreenPlayer creates.
        var made: PlayerView? = null
        var dismissed = 0
        // Observable state, so setting it false in the dismiss callback removes the call on
        // recomposition.
        var shown by mutableStateOf(true)
        rule.setContent {
            if (shown) {
                TypefaceProvider.fullScreenPlayer(player, holder, { v: Any? -> made = v as PlayerView }, PreviewState(),
                    { dismissed++; shown = false }, currentComposer, 0)
            }
        }

        rule.onNode(isDialog()).assertExists()
        val view = made!!
        assertTrue(view.isAttachedToWindow)
        // A root view other than the activity's decor view shows the made view lives in the
        // dialog's own window.
        assertNotSame(rule.activity.window.decorView, view.rootView)
        assertSame(player, view.player)
        // The player is moved, not shared: the holder loses it while the dialog is open.
        assertNull(holder.player)

        Espresso.pressBack()
        rule.waitForIdle()
        // One back press calls the dismiss callback exactly once.
        assertEquals(1, dismissed)
        rule.onNode(isDialog()).assertDoesNotExist()
        // When the dialog leaves composition, the player goes back to the holder.
        assertSame(player, holder.player)
        player.release()
    }
}
