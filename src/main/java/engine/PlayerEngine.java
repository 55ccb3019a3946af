/*
 * Adapts one ExoPlayer to the BasePlayerWrapper base class: each method forwards to the player
 * call of the same meaning under the base class's names. It keeps no playlist or position of its
 * own, so these results reflect the player at call time. The public mode, seek-increment and
 * command fields are the exception: they hold what checkThread last copied and do not follow later
 * changes to the player. Listeners are added to the player itself, and ListenerOptions has no
 * effect here.
 */
package engine;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.BasePlayerWrapper;

import events.EventListener;

import options.ListenerOptions;

import java.util.List;

/**
 * The timeline-window wrapper over a served ExoPlayer: every call is handed on to that player.
 */
public class PlayerEngine extends BasePlayerWrapper {
    public final ExoPlayer player;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public long seekForwardIncrementMs;
    public long seekBackIncrementMs;
    public long maxSeekToPreviousPositionMs;
    public Player.Commands availableCommands;

    public PlayerEngine(ExoPlayer player) {
        super(3);
        this.player = player;
    }

    /** The player's getters check the application thread; the fields take their current values. */
    public void checkThread() {
        // The six values are read in one pass on the application thread, so together they describe
        // the player at a single moment.
        repeatMode = player.getRepeatMode();
        shuffleModeEnabled = player.getShuffleModeEnabled();
        seekForwardIncrementMs = player.getSeekForwardIncrement();
        seekBackIncrementMs = player.getSeekBackIncrement();
        maxSeekToPreviousPositionMs = player.getMaxSeekToPreviousPosition();
        availableCommands = player.getAvailableCommands();
    }

    public Timeline getTimeline() {
        return player.getCurrentTimeline();
    }

    public int getCurrentItemIndex() {
        return player.getCurrentMediaItemIndex();
    }

    public boolean isPlayingAd() {
        return player.isPlayingAd();
    }

    /**
     * During an ad, the content position stays in the content, while getCurrentPosition reports
     * the position inside the ad.
     */
    public long getContentPosition() {
        return player.getContentPosition();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * ExoPlayer reports C.TIME_UNSET here while the duration is not known.
     */
    public long getDuration() {
        return player.getDuration();
    }

    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    /**
     * fromIndex is inclusive, toIndex is exclusive, and newIndex is where the first moved item
     * ends up; on a, b, c, d, e, moveItems(0, 2, 3) gives c, d, e, a, b.
     */
    public void moveItems(int fromIndex, int toIndex, int newIndex) {
        player.moveMediaItems(fromIndex, toIndex, newIndex);
    }

    public void replaceItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {
        player.replaceMediaItems(fromIndex, toIndex, mediaItems);
    }

    /**
     * This form replaces the whole playlist and resets the position to the default position of the
     * first item.
     */
    public void setItems(List<MediaItem> mediaItems) {
        player.setMediaItems(mediaItems);
    }

    public void setItemsAt(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        player.setMediaItems(mediaItems, startIndex, startPositionMs);
    }

    public void addItems(int index, List<MediaItem> mediaItems) {
        player.addMediaItems(index, mediaItems);
    }

    public void removeItems(int fromIndex, int toIndex) {
        player.removeMediaItems(fromIndex, toIndex);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public PlaybackParameters getPlaybackParams() {
        return player.getPlaybackParameters();
    }

    public void setPlaybackParams(PlaybackParameters playbackParameters) {
        player.setPlaybackParameters(playbackParameters);
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public int getSuppressionReason() {
        return player.getPlaybackSuppressionReason();
    }

    @Override
    public void setListenerInternal(EventListener listener, ListenerOptions options) {
        player.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        player.removeListener(listener);
    }

    /**
     * BasePlayer declares the four-argument seekTo that the ExoPlayer interface lacks, so the cast
     * requires player to be a BasePlayer subclass.
     */
    @Override
    public void seekToInternal(int index, long positionMs, boolean repeatCurrent) {
        // ExoPlayer ignores the command argument of this seek.
        ((BasePlayer) player).seekTo(index, positionMs, Player.COMMAND_SEEK_TO_MEDIA_ITEM, repeatCurrent);
    }
}
