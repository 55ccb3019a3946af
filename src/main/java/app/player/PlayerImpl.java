/*
 * Concrete wrapper built over a HostTarget whose listener hooks do nothing; every seek only sets
 * playbackState to buffering and clears isReady, whatever index or position is asked for.
 */
package app.player;

import androidx.media3.common.Player;

import constants.Constants;

import drawing.HostTarget;

import events.EventListener;

import options.ListenerOptions;

import util.Container;

public final class PlayerImpl extends BasePlayerWrapper {
    public final Container frameBuffer = new Container(Constants.DEFAULT);
    public final Container sizeBuffer = new Container(4);
    public int playbackState;
    public boolean isReady;
    public boolean isLoading;
    public int errorCount;

    /**
     * The HostTarget becomes target, so methods that cast target to a map, window, layer or host
     * do not apply to instances built here.
     */
    public PlayerImpl(HostTarget wrapped) {
        super(wrapped);
    }

    @Override
    public void setListenerInternal(EventListener listener, ListenerOptions options) {
    }

    @Override
    public void removeListener(EventListener listener) {
    }

    /** A seek leaves the player buffering until it is ready again. */
    @Override
    public void seekToInternal(int index, long positionMs, boolean repeatCurrent) {
        playbackState = Player.STATE_BUFFERING;
        isReady = false;
    }
}
