/*
 * Adapts one object to several roles: a media3-style player facade, a case-insensitive header
 * store, an alpha-faded circle drawer and a worker launcher. Each constructor fills target with a
 * different object, and each method casts target to the type it needs, so only the methods that
 * match the chosen constructor work. The player methods also cast this to PlayerEngine. Player
 * queries reuse target as a Timeline.Window that getWindow fills for the current item. Seeks all
 * end in the abstract seekToInternal, and next or previous indexes come from the timeline under
 * the engine's repeat and shuffle modes.
 */
package app.player;

import app.download.HttpHeaderLambda;

import bridge.BridgeApi;

import canvas.Shapes;

import color.Colors;

import com.google.common.collect.ImmutableList;

import drawing.HostTarget;

import engine.PlayerEngine;

import events.EventListener;

import geometry.Radius;

import guards.Settings;

import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.StringValues;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import layers.AlphaLayer;

import media.PlayerApi;

import options.ListenerOptions;

import service.EventLog;
import service.ServiceComponent;
import service.ServiceHost;
import service.Worker;

import size.Sizes;

import timing.TimeSource;

import values.ValueStore;

import android.content.Context;
import android.os.SystemClock;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class BasePlayerWrapper implements ServiceComponent, ValueStore, PlayerApi, BridgeApi {
    // -9223372036854775807L is used throughout as the "time unset" marker.
    public final Object target;

    public BasePlayerWrapper(ServiceHost host) {
        // A null host is rejected here rather than later in runWorker, which reads its worker.
        Objects.requireNonNull(host);
        this.target = host;
    }

    public BasePlayerWrapper(HostTarget wrapped) {
        this.target = wrapped;
    }

    /**
     * The alpha state is wrapped so that renderFrame can read the current alpha from target.
     */
    public BasePlayerWrapper(State<RippleAlpha> source) {
        target = new AlphaLayer(source);
    }

    public BasePlayerWrapper(int kind) {
        // kind 3 holds a timeline window, anything else a header map
        switch (kind) {
            // Timeline queries such as getCurrentMediaItem and isCurrentItemSeekable overwrite
            // this window on every call.
            case 3:
                target = new Timeline.Window();
                return;
            default:
                // Ktor's CaseInsensitiveMap treats "Accept" and "accept" as the same key, so
                // header lookups ignore case.
                target = new CaseInsensitiveMap();
                return;
        }
    }

    @Override
    public Set names() {
        // Returns a live view of the header names held in target's map.
        return ((Map) target).keySet();
    }

    @Override
    public long getLiveOffset() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        if (!timeline.isEmpty()) {
            int index = engine.getCurrentItemIndex();
            Timeline.Window window = (Timeline.Window) this.target;
            // An offset exists only for windows with a known start time; any other window falls
            // through to the unset marker.
            if (timeline.getWindow(index, window, 0L).windowStartTimeMs != -9223372036854775807L) {
                long liveOffset = window.elapsedRealtimeEpochOffsetMs;
                // The current time is the elapsed-realtime clock shifted to epoch time when the
                // window supplies that shift, and System.currentTimeMillis() otherwise. Example:
                // window start 1,000,000 ms, now 1,010,000 ms and content position 8,000 ms give a
                // live offset of 2,000 ms.
                return (liveOffset == -9223372036854775807L ? System.currentTimeMillis() : liveOffset + SystemClock.elapsedRealtime())
                        - window.windowStartTimeMs - engine.getContentPosition();
            }
        }
        return -9223372036854775807L;
    }

    @Override
    public void seekToNext() {
        PlayerEngine engine = (PlayerEngine) this;
        // An empty timeline or a playing ad leads only to resetPlaybackState.
        if (!engine.getTimeline().isEmpty() && !engine.isPlayingAd()) {
            if (hasNextItem()) {
                Timeline timeline = engine.getTimeline();
                int nextIndex;
                if (timeline.isEmpty()) {
                    nextIndex = -1;
                } else {
                    int currentIndex = engine.getCurrentItemIndex();
                    engine.checkThread();
                    int repeatMode = engine.repeatMode;
                    // repeating a single item counts as no repeat when looking for a neighbour
                    int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                    engine.checkThread();
                    nextIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, engine.shuffleModeEnabled);
                }
                // -1 means that no next window exists under these modes.
                if (nextIndex == -1) {
                    resetPlaybackState();
                    return;
                }
                // The next window can be the current one, for example under repeat all with a
                // single item, so the flag tells seekToInternal to repeat it.
                if (nextIndex == engine.getCurrentItemIndex()) {
                    seekToInternal(engine.getCurrentItemIndex(), -9223372036854775807L, true);
                    return;
                }
                seekToInternal(nextIndex, -9223372036854775807L, false);
                return;
            }
            // With no next item, a live and dynamic window is sought back to its default position.
            if (isCurrentWindowLive() && isCurrentItemLive()) {
                seekToInternal(engine.getCurrentItemIndex(), -9223372036854775807L, false);
                return;
            }
            resetPlaybackState();
            return;
        }
        resetPlaybackState();
    }

    @Override
    public long getWindowDurationMs() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        // Util.usToMs passes the unset marker through unchanged, so an unknown duration stays
        // unset instead of being divided.
        return Util.usToMs(timeline.getWindow(engine.getCurrentItemIndex(), (Timeline.Window) target, 0L).durationUs);
    }

    @Override
    public void seekForward() {
        PlayerEngine engine = (PlayerEngine) this;
        engine.checkThread();
        // Example: position 10,000 ms, increment 5,000 ms and duration 12,000 ms land on 12,000 ms
        // after clamping in seekByOffset.
        seekByOffset(engine.seekForwardIncrementMs, Player.COMMAND_SEEK_FORWARD);
    }

    @Override
    public void moveItem(int fromIndex, int toIndex) {
        // Equal indexes do nothing; otherwise the one-element range [fromIndex, fromIndex + 1)
        // moves to toIndex.
        if (fromIndex != toIndex) {
            ((PlayerEngine) this).moveItems(fromIndex, fromIndex + 1, toIndex);
        }
    }

    @Override
    public void setMediaItem(int index, MediaItem mediaItem) {
        // Replaces exactly the range [index, index + 1) with the single item.
        ImmutableList items = ImmutableList.of(mediaItem);
        ((PlayerEngine) this).replaceItems(index, index + 1, items);
    }

    @Override
    public void seekBack() {
        PlayerEngine engine = (PlayerEngine) this;
        engine.checkThread();
        // The increment is negated. Example: position 3,000 ms minus 5,000 ms gives -2,000, which
        // is clamped up to 0.
        seekByOffset(-engine.seekBackIncrementMs, Player.COMMAND_SEEK_BACK);
    }

    @Override
    public List getHeaderValues(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Returns null for a name that was never added; otherwise it returns the stored list
        // itself, not a copy.
        return (List) ((Map) this.target).get(name);
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        ImmutableList items = ImmutableList.of(mediaItem);
        ((PlayerEngine) this).addItems(Integer.MAX_VALUE, items);
    }

    @Override
    public void seekTo(long positionMs, int index) {
        // The argument order flips here, so the index goes first to seekToInternal.
        seekToInternal(index, positionMs, false);
    }

    @Override
    public boolean isCurrentItemLive() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        // Dynamic windows are those whose content can still change, such as a live stream that
        // keeps growing.
        return !timeline.isEmpty() && timeline.getWindow(engine.getCurrentItemIndex(), (Timeline.Window) target, 0L).isDynamic;
    }

    @Override
    public void setMediaItemAt(MediaItem mediaItem, long startPositionMs) {
        // The single item is set at index 0 with the given start position.
        ImmutableList items = ImmutableList.of(mediaItem);
        ((PlayerEngine) this).setItemsAt(items, 0, startPositionMs);
    }

    @Override
    public void seekToPrevious() {
        PlayerEngine engine = (PlayerEngine) this;
        if (!engine.getTimeline().isEmpty() && !engine.isPlayingAd()) {
            boolean hasPrevious = hasPreviousItem();
            // Within a live window that cannot be sought, restarting is not possible, so the only
            // moves are to the previous item or to resetPlaybackState.
            if (isCurrentWindowLive() && !isCurrentItemSeekable()) {
                if (hasPrevious) {
                    seekToNeighborItem(Player.COMMAND_SEEK_TO_PREVIOUS);
                    return;
                }
                resetPlaybackState();
                return;
            }
            if (hasPrevious) {
                long position = engine.getCurrentPosition();
                engine.checkThread();
                // Near the start this goes back an item; further in, it restarts the current one.
                // Example: with a 3,000 ms limit, position 2,000 ms moves to the previous item,
                // while 5,000 ms seeks to 0 in the current one.
                if (position <= engine.maxSeekToPreviousPositionMs) {
                    seekToNeighborItem(Player.COMMAND_SEEK_TO_PREVIOUS);
                    return;
                }
            }
            // Also reached when no previous item exists, whatever the position.
            seekToInternal(engine.getCurrentItemIndex(), 0L, false);
            return;
        }
        resetPlaybackState();
    }

    @Override
    public void seekToPreviousMediaItem() {
        seekToNeighborItem(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM);
    }

    @Override
    public TimeSource getTimeSource() {
        throw null;
    }

    @Override
    public void setMediaItems(List mediaItems) {
        ((PlayerEngine) this).setItems(mediaItems);
    }

    @Override
    public void seekToCurrentItem() {
        // The unset marker asks for the item's default start position.
        seekToInternal(((PlayerEngine) this).getCurrentItemIndex(), -9223372036854775807L, false);
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public boolean isCurrentItemSeekable() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        // isSeekable reports whether positions inside the window can be sought to.
        return !timeline.isEmpty() && timeline.getWindow(engine.getCurrentItemIndex(), (Timeline.Window) target, 0L).isSeekable;
    }

    @Override
    public void clearMediaItems() {
        ((PlayerEngine) this).removeItems(0, Integer.MAX_VALUE);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        // The item comes from the window filled for the current index.
        return timeline.getWindow(engine.getCurrentItemIndex(), (Timeline.Window) target, 0L).mediaItem;
    }

    @Override
    public boolean isCommandAvailable(int command) {
        PlayerEngine engine = (PlayerEngine) this;
        engine.checkThread();
        // Commands are Player.COMMAND_* codes, looked up after the engine's thread check.
        return engine.availableCommands.contains(command);
    }

    @Override
    public Set entries() {
        Set entries = ((Map) this.target).entrySet();
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // The set is a read-only view: later header changes still show through it, but callers
        // cannot remove entries.
        Set readOnly = Collections.unmodifiableSet(entries);
        Intrinsics.checkNotNullExpressionValue(readOnly, "unmodifiableSet(...)");
        return readOnly;
    }

    @Override
    public EventLog getEventLog() {
        throw null;
    }

    @Override
    public void putHeaderValues(String name, List values) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(values, "values");
        // The name is registered before any value is checked, so an empty list or a failing check
        // still leaves an empty list under the name.
        List headerValues = getOrCreateValues(name);
        Iterator iterator = values.iterator();
        // Every value is checked before any is appended, so one rejected value leaves the stored
        // list unchanged.
        while (iterator.hasNext()) {
            validateValue((String) iterator.next());
        }
        CollectionsKt.addAll(headerValues, values);
    }

    @Override
    public void pause() {
        ((PlayerEngine) this).setPlayWhenReady(false);
    }

    @Override
    public boolean isCurrentWindowLive() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        // isLive looks at the window's live configuration, unlike the isDynamic flag that
        // isCurrentItemLive reads.
        return !timeline.isEmpty() && timeline.getWindow(engine.getCurrentItemIndex(), (Timeline.Window) target, 0L).isLive();
    }

    @Override
    public Settings getSettings() {
        throw null;
    }

    @Override
    public void seekToNextItem() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int currentIndex = engine.getCurrentItemIndex();
            engine.checkThread();
            int repeatMode = engine.repeatMode;
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            engine.checkThread();
            nextIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, engine.shuffleModeEnabled);
        }
        // Follows the same branches as seekToNext once a next item exists, but without its
        // empty-timeline and ad checks.
        if (nextIndex == -1) {
            resetPlaybackState();
            return;
        }
        if (nextIndex == engine.getCurrentItemIndex()) {
            seekToInternal(engine.getCurrentItemIndex(), -9223372036854775807L, true);
            return;
        }
        seekToInternal(nextIndex, -9223372036854775807L, false);
    }

    public abstract void setListenerInternal(EventListener listener, ListenerOptions options);

    public void addHeader(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // The value is checked before the list is fetched, so a rejected value adds no name.
        validateValue(value);
        getOrCreateValues(name).add(value);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    public void observeStringValues(StringValues stringValues) {
        Intrinsics.checkNotNullParameter(stringValues, "stringValues");
        // Each name and its values in stringValues are handed to an HttpHeaderLambda that holds
        // this wrapper.
        stringValues.forEach(new HttpHeaderLambda(6, this));
    }

    @Override
    public void seekToPosition(long positionMs) {
        seekToInternal(((PlayerEngine) this).getCurrentItemIndex(), positionMs, false);
    }

    @Override
    public Worker getWorker() {
        throw null;
    }

    public void clearHeaders() {
        ((Map) this.target).clear();
    }

    @Override
    public void removeMediaItem(int index) {
        ((PlayerEngine) this).removeItems(index, index + 1);
    }

    public void renderFrame(DrawScope scope, float radius, long color) {
        // target must be the AlphaLayer built by the State constructor.
        AlphaLayer layer = (AlphaLayer) this.target;
        // a NaN radius means the radius is derived from the drawing bounds
        float resolvedRadius = Float.isNaN(radius) ? Radius.forBounds(scope, true, Sizes.getSize(scope)) : Radius.toPixels(scope, radius);
        float alpha = layer.alpha.getValue();
        // A fully faded layer draws nothing and leaves the canvas untouched.
        if (alpha > 0.0F) {
            long tintedColor = Colors.withAlpha(color, alpha);
            float width = Sizes.width(Sizes.getSize(scope));
            float height = Sizes.height(Sizes.getSize(scope));
            DrawContext context = scope.getDrawContext();
            long savedSize = Sizes.getSize(context);
            // Saving before the clip and restoring after it keeps the clip from reaching later
            // drawing.
            context.getCanvas().save();
            // The clip matches the scope's own bounds, so a large radius cannot paint outside
            // them.
            Shapes.clipRect(context.getTransform(), 0.0F, 0.0F, width, height, 1);
            Shapes.drawCircle(scope, tintedColor, resolvedRadius);
            context.getCanvas().restore();
            // The context size read before drawing is written back.
            Sizes.setSize(context, savedSize);
        }
    }

    @Override
    public void play() {
        ((PlayerEngine) this).setPlayWhenReady(true);
    }

    public List getOrCreateValues(String name) {
        Map headers = (Map) this.target;
        // Because the map ignores case, names that differ only in case share one list.
        List values = (List) headers.get(name);
        if (values == null) {
            values = new ArrayList<>();
            // The hook runs before the list is stored, and only the first time a name is seen.
            onHeaderAdded(name);
            headers.put(name, values);
        }
        // The stored list is returned, so appending to it changes the header.
        return values;
    }

    public String getHeader(String name) {
        List headerValues = getHeaderValues(name);
        if (headerValues != null) {
            // Returns the first value only, or null when the name is absent or its list is empty.
            return (String) CollectionsKt.firstOrNull(headerValues);
        }
        return null;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        PlayerEngine engine = (PlayerEngine) this;
        PlaybackParameters current = engine.getPlaybackParams();
        // Only the speed changes; the current pitch is carried over.
        engine.setPlaybackParams(new PlaybackParameters(speed, current.pitch));
    }

    @Override
    public int getBufferedPercentage() {
        PlayerEngine engine = (PlayerEngine) this;
        long bufferedPosition = engine.getBufferedPosition();
        long duration = engine.getDuration();
        if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
            // A zero duration counts as fully buffered and avoids dividing by zero.
            if (duration == 0L) {
                return 100;
            }
            // Example: 30,000 ms buffered of 120,000 ms gives 25; results stay within 0 to 100.
            return Util.constrainValue((int) (bufferedPosition * 100L / duration), 0, 100);
        }
        // If either time is unknown, the result is 0.
        return 0;
    }

    public boolean hasNextItem() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int currentIndex = engine.getCurrentItemIndex();
            engine.checkThread();
            int repeatMode = engine.repeatMode;
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            engine.checkThread();
            nextIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, engine.shuffleModeEnabled);
        }
        // getNextWindowIndex returns -1 when no window follows.
        return nextIndex != -1;
    }

    public boolean hasPreviousItem() {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        int previousIndex;
        if (timeline.isEmpty()) {
            previousIndex = -1;
        } else {
            int currentIndex = engine.getCurrentItemIndex();
            engine.checkThread();
            int repeatMode = engine.repeatMode;
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            engine.checkThread();
            // Example: under repeat all (2) on the first item, the previous index wraps to the
            // last window, so this returns true.
            previousIndex = timeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, engine.shuffleModeEnabled);
        }
        return previousIndex != -1;
    }

    /**
     * Only runs the engine's thread check; the seek paths call it when no target item exists or
     * seeking is not possible.
     */
    public void resetPlaybackState() {
        ((PlayerEngine) this).checkThread();
    }

    public abstract void removeListener(EventListener listener);

    /**
     * Every seek in this class ends here. positionMs may be the unset marker for the default
     * position, and repeatCurrent is true when the target window is the current one.
     */
    public abstract void seekToInternal(int index, long positionMs, boolean repeatCurrent);

    public void seekByOffset(long offsetMs, int command) {
        PlayerEngine engine = (PlayerEngine) this;
        // The position is relative to the current item.
        long position = engine.getCurrentPosition() + offsetMs;
        long duration = engine.getDuration();
        // keep the new position within [0, duration] when the duration is known
        long clamped = Math.max(duration != -9223372036854775807L ? Math.min(position, duration) : position, 0L);
        seekToInternal(engine.getCurrentItemIndex(), clamped, false);
    }

    /**
     * Looks up the previous window under the current repeat and shuffle modes and seeks to its
     * default position.
     */
    public void seekToNeighborItem(int command) {
        PlayerEngine engine = (PlayerEngine) this;
        Timeline timeline = engine.getTimeline();
        int previousIndex;
        if (timeline.isEmpty()) {
            previousIndex = -1;
        } else {
            int currentIndex = engine.getCurrentItemIndex();
            engine.checkThread();
            int repeatMode = engine.repeatMode;
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            engine.checkThread();
            previousIndex = timeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, engine.shuffleModeEnabled);
        }
        if (previousIndex == -1) {
            resetPlaybackState();
            return;
        }
        // Under repeat all with a single item, the previous window is the current one, so it is
        // sought with the repeat flag.
        if (previousIndex == engine.getCurrentItemIndex()) {
            seekToInternal(engine.getCurrentItemIndex(), -9223372036854775807L, true);
            return;
        }
        seekToInternal(previousIndex, -9223372036854775807L, false);
    }

    @Override
    public void seekToItem(int index) {
        seekToInternal(index, -9223372036854775807L, false);
    }

    public void onHeaderAdded(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public void validateValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public boolean isPlaying() {
        // A player that is buffering with playWhenReady set does not count as playing.
        PlayerEngine engine = (PlayerEngine) this;
        return engine.getPlaybackState() == Player.STATE_READY && engine.getPlayWhenReady() && engine.getSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    public void runWorker() {
        // target must be the ServiceHost from the first constructor.
        Worker worker = ((ServiceHost) target).worker;
        // The worker is checked for initialization before run is called.
        ServiceHost.ensureInitialized(worker);
        worker.run();
    }
}
