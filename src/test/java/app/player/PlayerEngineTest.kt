/*
 * Robolectric tests for two player classes. The first wraps a real ExoPlayer in a PlayerEngine
 * that records every position passed to seekToInternal, then steps through navigation, seek back,
 * item moves, buffering and playlist changes, reading results back from the player. The second
 * builds a BasePlayerWrapper with no-op overrides and exercises its header-value store: validation
 * on put, case-insensitive lookup, live views of names and entries, and read-only entries.
 */
package app.player

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import engine.PlayerEngine
import events.EventListener
import io.ktor.http.headersOf
import options.ListenerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerEngineTest {
    @Test
    fun seeksAndMovesThroughTheServedPlayer() {
        val player = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        val seeks = mutableListOf<Long>()
        // Records each requested position before delegating, so seeks.last() shows what the engine
        // asked for.
        val engine = object : PlayerEngine(player) {
            override fun seekToInternal(index: Int, positionMs: Long, repeatCurrent: Boolean) {
                seeks += positionMs
                super.seekToInternal(index, positionMs, repeatCurrent)
            }
        }
        val items = (1..3).map { MediaItem.fromUri("http://a/$it.mp4") }
        // The items are set without prepare, so the player starts at index 0, position 0.
        player.setMediaItems(items)

        engine.seekToNext()
        assertEquals(1, player.currentMediaItemIndex)
        // At position 0, below the 3 second limit, previous moves to the prior item.
        engine.seekToPrevious()
        assertEquals(0, player.currentMediaItemIndex)
        // past the 3 s limit the current item restarts
        engine.seekTo(5000, 1)
        engine.seekToPrevious()
        assertEquals(1, player.currentMediaItemIndex)
        // The restart leaves index 1 at position 0.
        assertEquals(0, player.currentPosition)

        engine.seekTo(2000, 1)
        engine.seekBack()
        // The player's default seek-back step is 5000 ms, so 2000 - 5000 = -3000 is clamped, and
        // seekToInternal receives 0, not a negative position.
        assertEquals(0L, seeks.last())
        assertEquals(0, player.currentPosition)

        // Moving an item to its own index leaves the order unchanged.
        engine.moveItem(1, 1)
        assertEquals(items, (0..2).map(player::getMediaItemAt))
        engine.moveItem(0, 2)
        // Moving index 0 to 2 shifts the other two items forward.
        assertEquals(listOf(items[1], items[2], items[0]), (0..2).map(player::getMediaItemAt))

        // Nothing has been prepared, so nothing is buffered.
        assertEquals(0, engine.bufferedPercentage)

        // one item is appended to the playlist; a new list replaces it
        engine.addMediaItem(items[1])
        // Adding an item already in the list appends a second copy at the end.
        assertEquals(listOf(items[1], items[2], items[0], items[1]), (0..3).map(player::getMediaItemAt))
        engine.setMediaItems(listOf(items[2]))
        assertEquals(listOf(items[2]), (0 until player.mediaItemCount).map(player::getMediaItemAt))
        player.release()
    }

    @Test
    fun headerValuesOfAnotherKind() {
        // Only validateValue matters here: it rejects empty values.
        val headers = object : BasePlayerWrapper(0) {
            override fun setListenerInternal(listener: EventListener?, options: ListenerOptions?) {}
            override fun removeListener(listener: EventListener?) {}
            override fun seekToInternal(index: Int, positionMs: Long, repeatCurrent: Boolean) {}
            override fun validateValue(value: String) = require(value.isNotEmpty())
        }
        // Both views are taken before any write, yet they reflect later changes, so they are live.
        val names = headers.names()
        val entries = headers.entries()

        // The empty value makes the put throw, but X still ends up among the names checked below,
        // with no values.
        assertThrows(IllegalArgumentException::class.java) { headers.putHeaderValues("X", listOf("b", "")) }
        // Lookup ignores case: "x" finds the name stored as "X".
        assertEquals(emptyList<String>(), headers.getHeaderValues("x"))

        // Copies every name and its values from the Ktor Headers.
        headers.observeStringValues(headersOf("K" to listOf("1", "2"), "L" to listOf("3")))
        assertEquals(listOf("1", "2"), headers.getHeaderValues("k"))
        assertEquals(listOf("3"), headers.getHeaderValues("L"))
        // Names are compared through toString because their element type is not String.
        assertEquals(setOf("X", "K", "L"), names.map { it.toString() }.toSet())
        assertEquals(3, entries.size)
        @Suppress("UNCHECKED_CAST")
        assertThrows(UnsupportedOperationException::class.java) { (entries as MutableSet<Any?>).clear() }
    }
}
