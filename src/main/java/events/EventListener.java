/*
 * Extends Player.Listener with no members of its own; PlayerEngine registers it on ExoPlayer as
 * is.
 */
package events;

import androidx.media3.common.Player;

public interface EventListener extends Player.Listener {
}
