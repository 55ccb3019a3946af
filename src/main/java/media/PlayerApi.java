package media;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Declares the player controls as a Java interface: playlist edits, seeks, transport, and queries
 * about the current item and window. seekTo takes the position before the index, the reverse of
 * Player.seekTo's order, so forwarding code must not pass the arguments straight across.
 */
public interface PlayerApi {
    long getLiveOffset();

    void seekToNext();

    long getWindowDurationMs();

    void seekForward();

    void moveItem(int fromIndex, int toIndex);

    void setMediaItem(int index, MediaItem mediaItem);

    void seekBack();

    void addMediaItem(MediaItem mediaItem);

    void seekTo(long positionMs, int index);

    boolean isCurrentItemLive();

    void setMediaItemAt(MediaItem mediaItem, long startPositionMs);

    void seekToPrevious();

    void seekToPreviousMediaItem();

    void setMediaItems(List<MediaItem> mediaItems);

    void seekToCurrentItem();

    boolean isCurrentItemSeekable();

    void clearMediaItems();

    MediaItem getCurrentMediaItem();

    boolean isCommandAvailable(int command);

    void pause();

    boolean isCurrentWindowLive();

    void seekToNextItem();

    void seekToPosition(long positionMs);

    void removeMediaItem(int index);

    void play();

    void setPlaybackSpeed(float speed);

    int getBufferedPercentage();

    void seekToItem(int index);

    boolean isPlaying();
}
